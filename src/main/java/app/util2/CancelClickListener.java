package app.util2;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.nav.ConfirmCallback;

/**
 * 对话框的“取消”键：交给 ConfirmCallback.onCancleClick
 */
public class CancelClickListener implements MaterialDialog.SingleButtonCallback {

    public final ConfirmCallback callback;

    public CancelClickListener(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        if (callback != null) {
            callback.onCancleClick();
        }
    }
}
