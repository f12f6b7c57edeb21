/*
 * Single-choice dialog callback that copies the chosen company scope into the detail form, with
 * the name shown on entScopeText and the code kept in entScopeCode.
 */
package app.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.entity.yyyd.CompanyScope;
import com.rk.android.dongchangfu.ui.yyyd.EntDetailBaseInfoActivity;

import java.util.List;

public class CompanyScopeChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
    public final EntDetailBaseInfoActivity activity;
    public final List companyScopes;

    public CompanyScopeChoiceListener(EntDetailBaseInfoActivity activity, List companyScopes) {
        this.activity = activity;
        this.companyScopes = companyScopes;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // Depends on the list order matching the dialog's item order. Index which must be inside
        // the list, and a null entry leaves the form unchanged.
        CompanyScope scope = (CompanyScope) companyScopes.get(which);
        if (scope != null) {
            activity.entScopeText.setText(scope.getScopeName());
            activity.entScopeCode = scope.getCode();
        }
        // Returning true accepts the radio choice in the dialog.
        return true;
    }
}
