package request;

import com.rk.android.library.entity.DataResult_;

import app.callback.DataCallback;
import app.request.ResetPasswordCallback2;

/**
 * Answer to "send the SMS code": handed on to the reset-password code callback, which posts
 * 100059 on success and 100060 with a toast on failure.
 */
public class CodeSendCallback implements DataCallback<String> {
    public final ResetPasswordCallback2 callback;

    public CodeSendCallback(ResetPasswordCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void success(DataResult_<String> dataResult) {
        callback.success(dataResult);
    }

    @Override
    public void failed(String message) {
        callback.failed(message);
    }
}
