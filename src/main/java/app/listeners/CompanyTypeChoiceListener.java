/*
 * Single-choice dialog callback that copies the chosen company type into the detail form, with the
 * type name shown on entTypeText and the type code kept in entTypeCode.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.entity.yyyd.CompanyType;
import com.rk.android.dongchangfu.ui.yyyd.EntDetailBaseInfoActivity;

import java.util.List;

public class CompanyTypeChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    public final EntDetailBaseInfoActivity activity;
    public final List companyTypes;

    public CompanyTypeChoiceListener(EntDetailBaseInfoActivity activity, List companyTypes) {
        this.activity = activity;
        this.companyTypes = companyTypes;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // The list must be in the same order as the dialog's items. A null entry changes nothing.
        CompanyType companyType = (CompanyType) companyTypes.get(which);
        if (companyType != null) {
            activity.entTypeText.setText(companyType.getTypeName());
            activity.entTypeCode = companyType.getTypeCode();
        }
        // Returning true lets the dialog accept the selection.
        return true;
    }
}
