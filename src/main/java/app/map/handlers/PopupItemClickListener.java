package app.map.handlers;

import android.view.View;
import android.widget.AdapterView;

public class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectPopupWindow popup;

    public PopupItemClickListener(SelectPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes popup.items directly, so the list must stay in the order the adapter
        // shows.
        popup.listener.onItemSelected(i, popup.items.get(i).getCode());
        popup.dismiss();
    }
}
