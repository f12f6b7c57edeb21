/*
 * Receives the item picked in an ItemPickerDialog for the details activity and stores it: the
 * value becomes nextUser and the text is shown in responsibleText.
 */
package app.handlers;

import app.map.handlers.ItemPickerDialog;

import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_DetailsActivity;

public class IdSelectListener implements ItemPickerDialog.OnItemPickedListener {
    public final ZJ_DetailsActivity activity;

    public IdSelectListener(ZJ_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPicked(int itemIndex, String text, String value) {
        activity.nextUser = value;
        activity.responsibleText.setText(text);
    }
}
