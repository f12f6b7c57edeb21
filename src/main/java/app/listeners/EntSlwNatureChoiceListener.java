/*
 * Single-choice dialog callback for the ID card type on the enterprise detail screen, storing the
 * chosen label and index on cardTypeText.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.ui.yyyd.EntSlwDetailBaseInfoActivity;

public class EntSlwNatureChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    public final EntSlwDetailBaseInfoActivity activity;

    public EntSlwNatureChoiceListener(EntSlwDetailBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Switching to another card type empties the person birthday field. Choosing the same type
        // again leaves it as it was.
        if (!text.toString().equals(activity.cardTypeText.getText().toString())) {
            activity.personBirthdayEdit.setText("");
        }
        activity.cardTypeText.setText(text.toString());
        // The tag records the item's position.
        activity.cardTypeText.setTag(which);
        return true;
    }
}
