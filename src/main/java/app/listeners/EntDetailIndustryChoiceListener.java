/*
 * Single-choice dialog callback that shows the chosen label on the status field.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.ui.yyyd.EntDetailBaseInfoActivity;

public class EntDetailIndustryChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    public final EntDetailBaseInfoActivity activity;

    public EntDetailIndustryChoiceListener(EntDetailBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        activity.statusText.setText(text);
        // The tag stores the item's index, not a code, so readers of the tag must map the position
        // back to a value.
        activity.statusText.setTag(which);
        return true;
    }
}
