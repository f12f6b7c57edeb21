/*
 * Dialog button handler with an empty body, for buttons whose click needs no action beyond the
 * dialog's own handling.
 */
package app.nav;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class EmptyButtonCallback implements MaterialDialog.SingleButtonCallback {
    @Override
    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

    }
}
