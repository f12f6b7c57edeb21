/*
 * Sets the pollutant type on the outport detail screen and maps the chosen index to a type id,
 * which is kept as pollTypeView's tag.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.ui.yyyd.EntOutportDetailActivity;

public class OutportTypeSelectListener implements MaterialDialog.ListCallbackSingleChoice {
    public final EntOutportDetailActivity activity;

    public OutportTypeSelectListener(EntOutportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        this.activity.pollTypeView.setText(text.toString());

        // Index 1 gives "0002"; index 0 and any other index give "0001".
        String pollTypeId = "0001";

        if (which == 0)
            pollTypeId = "0001";
        else if (which == 1)
            pollTypeId = "0002";

        // The tag still holds the previous id at this point because it is updated only afterwards.
        // A changed id clears the pollutant text and the selected list, then refreshes the
        // adapter. An unset tag never equals the id, so it counts as a change.
        if (!pollTypeId.equals(this.activity.pollTypeView.getTag())) {
            this.activity.pollView.setText("");
            if (this.activity.selectedPolls != null)
                this.activity.selectedPolls.clear();
            this.activity.pollAdapter.selectedPolls = this.activity.selectedPolls;
            this.activity.pollAdapter.notifyDataSetChanged();
        }

        this.activity.pollTypeView.setTag(pollTypeId);

        return false;
    }
}
