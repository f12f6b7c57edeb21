/*
 * Reports a procedure submission's outcome as a short toast.
 */
package app.major.callback;

import android.text.TextUtils;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.ui.service.major_project.MajorSubmitProcedureActivity;
import com.rk.android.library.entity.DataResult_;

public class ProcedureSubmitCallback implements DataCallback<String> {

    public ProcedureSubmitCallback(MajorSubmitProcedureActivity activity) {
    }

    @Override
    public void success(DataResult_<String> dataResult) {
        ToastUtils2.showShortToast("提交成功！");
    }

    @Override
    public void failed(String errorMsg) {
        // The server's error text is shown when present; a null or empty message falls back to the
        // fixed failure text.
        if (TextUtils.isEmpty(errorMsg)) {
            ToastUtils2.showShortToast("提交失败！");
        } else {
            ToastUtils2.showShortToast(errorMsg);
        }
    }
}
