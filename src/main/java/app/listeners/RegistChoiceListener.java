/*
 * Single-choice dialog callback that copies the chosen registration type into the form, showing
 * its type name and keeping its code in regTypeCode.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.module_yingji.ui.ent.entity.Regist;
import com.rk.android.dongchangfu.ui.yyyd.EntDetailBaseInfoActivity;

import java.util.List;

public class RegistChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    public final EntDetailBaseInfoActivity activity;
    public final List registrations;

    public RegistChoiceListener(EntDetailBaseInfoActivity activity, List registrations) {
        this.activity = activity;
        this.registrations = registrations;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // The list must share the dialog's item order. A null entry leaves the form unchanged.
        Regist regist = (Regist) registrations.get(which);
        if (regist != null) {
            activity.regTypeText.setText(regist.getTypeName());
            activity.regTypeCode = regist.getCode();
        }
        // Returning true accepts the choice.
        return true;
    }
}
