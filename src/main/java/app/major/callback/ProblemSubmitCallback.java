/*
 * Reports the outcome of a problem submission as a short toast, with one fixed message for success
 * and one for failure, whatever error text arrives.
 */
package app.major.callback;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.ui.service.major_project.MajorSubmitProblemActivity;
import com.rk.android.library.entity.DataResult_;

public class ProblemSubmitCallback implements DataCallback<String> {

    public ProblemSubmitCallback(MajorSubmitProblemActivity activity) {
    }

    @Override
    public void success(DataResult_<String> dataResult) {
        ToastUtils2.showShortToast("提交成功！");
    }

    @Override
    public void failed(String errorMsg) {
        ToastUtils2.showShortToast("提交失败！");
    }
}
