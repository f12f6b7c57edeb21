/*
 * Single-choice dialog callback for the ID card type that stores the label and its index on
 * cardTypeText.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.ui.yyyd.EntDetailBaseInfoActivity;

public class EntDetailNatureChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    public final EntDetailBaseInfoActivity activity;

    public EntDetailNatureChoiceListener(EntDetailBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // A different card type clears the director birthday field, since the birthday no longer
        // matches the new type. Re-picking the current type keeps the birthday.
        if (!text.toString().equals(activity.cardTypeText.getText().toString())) {
            activity.directorBirthdayEdit.setText("");
        }
        activity.cardTypeText.setText(text.toString());
        // The tag holds the item's position in the dialog.
        activity.cardTypeText.setTag(which);
        return true;
    }
}
