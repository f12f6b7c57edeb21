/*
 * Single-choice dialog callback that writes the chosen label into the organisation form field.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.ui.yyyd.EntDetailBaseInfoActivity;

public class EntDetailNameChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    public final EntDetailBaseInfoActivity activity;

    public EntDetailNameChoiceListener(EntDetailBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Only the label is kept, and no index or code is stored.
        activity.orgFormText.setText(text);
        return true;
    }
}
