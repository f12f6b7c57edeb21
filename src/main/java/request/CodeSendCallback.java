package request;

import com.rk.android.library.entity.DataResult_;

import app.callback.DataCallback;
import app.request.ResetPasswordCodeCallback;

/**
 * Answer to "send the SMS code": handed on to the reset-password code callback, which posts
 * 100059 on success and 100060 with a toast on failure.
 */
public class CodeSendCallback implements DataCallback<String> {
    public final ResetPasswordCodeCallback callback;

    public CodeSendCallback(ResetPasswordCodeCallback callback) {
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
