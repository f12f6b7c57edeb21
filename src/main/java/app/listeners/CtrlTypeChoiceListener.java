/*
 * Single-choice dialog callback that fills the control type field, showing the entry's value and
 * storing its key in the activity's ctrlType.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.entity.yyyd.CtrlType;
import com.rk.android.dongchangfu.ui.yyyd.EntDetailBaseInfoActivity;

import java.util.List;

public class CtrlTypeChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    public final EntDetailBaseInfoActivity activity;
    public final List ctrlTypes;

    public CtrlTypeChoiceListener(EntDetailBaseInfoActivity activity, List ctrlTypes) {
        this.activity = activity;
        this.ctrlTypes = ctrlTypes;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // The list must be ordered like the dialog's items. A null entry changes nothing.
        CtrlType ctrlType = (CtrlType) ctrlTypes.get(which);
        if (ctrlType != null) {
            activity.ctrlTypeText.setText(ctrlType.getValue());
            activity.ctrlType = ctrlType.getKey();
        }
        // Returning true lets the dialog keep the selection.
        return true;
    }
}
