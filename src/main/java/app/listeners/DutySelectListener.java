/*
 * Copies the chosen duty's label into the inspection activity's dutyTV and stores the chosen list
 * index as that view's tag, so the index can be read back later.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.ui.yyyd.EntInspectionActivity;

public class DutySelectListener implements MaterialDialog.ListCallbackSingleChoice {
    public final EntInspectionActivity activity;

    public DutySelectListener(EntInspectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        activity.dutyTV.setText(text.toString());
        activity.dutyTV.setTag(which);

        return false;
    }
}
