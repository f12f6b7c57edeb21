/*
 * Receives the multi-check dialog's confirmed choice, storing the selected values as the
 * activity's cause ids and showing the selected text in its pop-up field.
 */
package app.ecological.callbacks;

import app.map.handlers.MultiCheckDialog;

import com.rk.android.dongchangfu.ui.service.ecological.event.DetailsActivity;

public class DetailsCallback implements MultiCheckDialog.OnSelectionConfirmListener {

    public final DetailsActivity activity;

    public DetailsCallback(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionConfirmed(String selectedText, String selectedValues) {
        activity.causesIds = selectedValues;
        activity.tvPop.setText(selectedText);
    }
}
