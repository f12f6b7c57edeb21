/*
 * Single-choice dialog callback that fills the control category field, showing the entry's value
 * and storing its key in the activity's ctrlCategory.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.entity.yyyd.CtrlCategory;
import com.rk.android.dongchangfu.ui.yyyd.EntDetailBaseInfoActivity;

import java.util.List;

public class CtrlCategoryChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    public final EntDetailBaseInfoActivity activity;
    public final List ctrlCategories;

    public CtrlCategoryChoiceListener(EntDetailBaseInfoActivity activity, List ctrlCategories) {
        this.activity = activity;
        this.ctrlCategories = ctrlCategories;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // The index comes from the dialog, so the list must follow the same item order. A null
        // entry leaves both the text and the key as they were.
        CtrlCategory ctrlCategory = (CtrlCategory) ctrlCategories.get(which);
        if (ctrlCategory != null) {
            activity.ctrlCategoryText.setText(ctrlCategory.getValue());
            activity.ctrlCategory = ctrlCategory.getKey();
        }
        // Returning true accepts the choice.
        return true;
    }
}
