package app.map.handlers;

import android.view.View;
import android.widget.AdapterView;

public class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectPopupWindow popup;

    public PopupItemClickListener(SelectPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes popup.items directly, so the list must stay in the order the adapter
        // shows.
        popup.listener.onItemSelected(position, popup.items.get(position).getCode());
        popup.dismiss();
    }
}
