/*
 * Single-choice dialog callback that fills the jurisdiction field, with the name shown on
 * subjectionText and the code stored in subjectionCode.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.entity.yyyd.Subjection;
import com.rk.android.dongchangfu.ui.yyyd.EntDetailBaseInfoActivity;

import java.util.List;

public class SubjectionChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    public final EntDetailBaseInfoActivity activity;
    public final List subjections;

    public SubjectionChoiceListener(EntDetailBaseInfoActivity activity, List subjections) {
        this.activity = activity;
        this.subjections = subjections;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // The index comes from the dialog, so the list must match its item order. A null entry
        // changes nothing.
        Subjection subjection = (Subjection) subjections.get(which);
        if (subjection != null) {
            activity.subjectionText.setText(subjection.getSubjectionName());
            activity.subjectionCode = subjection.getSubjectCode();
        }
        // Returning true lets the dialog accept the selection.
        return true;
    }
}
