package app.util2;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.nav.SelectionListener;

/**
 * The "取消" button of a multi-choice dialog: hands the cancel to SelectionListener.onCancleClick.
 */
public class WebUrls implements MaterialDialog.SingleButtonCallback {

    public final SelectionListener callback;

    public WebUrls(SelectionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        if (callback != null) {
            callback.onCancleClick();
        }
    }
}
