/*
 * Receives the confirmed choice from a MultiCheckDialog and copies it onto the details activity:
 * the value string goes into causeIds and the text into popText.
 */
package app.handlers;

import app.map.handlers.MultiCheckDialog;

import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_DetailsActivity;

public class AddressSelectListener implements MultiCheckDialog.OnSelectionConfirmListener {
    public final ZJ_DetailsActivity activity;

    public AddressSelectListener(ZJ_DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionConfirmed(String text, String value) {
        activity.causeIds = value;
        activity.popText.setText(text);
    }
}
