/*
 * Toggles the tapped station-type item, reports its position and new state to the popup's
 * listener, refreshes the grid and then closes the popup.
 */
package app.map.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.rk.android.dongchangfu.entity.ecological.ZhandianSelectItem;

public class ZhanDianSelectItemClickListener implements AdapterView.OnItemClickListener {
    public final ZhanDianSelectPopup popup;

    public ZhanDianSelectItemClickListener(ZhanDianSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The position indexes popup.items, whose order init fixes, so positions 0 to 3 match the
        // four items.
        ZhandianSelectItem item = this.popup.items.get(position);
        if (!item.isSelected()) {
            item.setSelected(true);
            this.popup.listener.onItemSelected(position, true);
        } else {
            item.setSelected(false);
            this.popup.listener.onItemSelected(position, false);
        }
        this.popup.adapter.notifyDataSetChanged();
        // The popup closes after each tap, so only one item can change each time it is opened.
        this.popup.dismiss();
    }

}
