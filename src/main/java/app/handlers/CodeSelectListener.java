/*
 * Handles a pick from an ItemPickerDialog by writing the value to causeIds and the text to
 * eventTypeText; AddressSelectListener also writes causeIds, so the latest pick of either wins.
 */
package app.handlers;

import app.map.handlers.ItemPickerDialog;

import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_DetailsActivity;

public class CodeSelectListener implements ItemPickerDialog.OnItemPickedListener {
    public final ZJ_DetailsActivity activity;

    public CodeSelectListener(ZJ_DetailsActivity activity) {
        this.activity =  activity;
    }

    @Override
    public void onItemPicked(int itemIndex, String text, String value) {
        activity.causeIds = value;
        activity.eventTypeText.setText(text);
    }
}
