/*
 * Dialog button handler that checks every item of a multi-choice list when pressed, through the
 * dialog's selectAllIndices.
 */
package app.nav;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class SelectAllButtonCallback implements MaterialDialog.SingleButtonCallback {
    @Override
    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        materialDialog.selectAllIndices();
    }
}
