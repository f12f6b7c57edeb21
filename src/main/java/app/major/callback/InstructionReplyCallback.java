/*
 * Handles the server answer to a saved instruction reply. Errors are toasted; a "success" message
 * toasts a confirmation, closes the reply popup and triggers a list reload.
 */
package app.major.callback;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.ui.service.major_project.MajorInstructionFragment;
import com.rk.android.library.entity.DataResult_;

/**
 * ============================================================================
 * 类说明：批示-回复回调类
 * ============================================================================
 */
public class InstructionReplyCallback implements DataCallback<String> {

    public final MajorInstructionFragment fragment;

    public InstructionReplyCallback(MajorInstructionFragment frag) {
        fragment = frag;
    }

    @Override
    public void failed(String msg) {
        ToastUtils2.showShortToast(msg);
    }

    @Override
    public void success(DataResult_<String> resp) {
        // A delivered response is not enough: its message must equal "success", otherwise the data
        // field is shown as the error text.
        if (!"success".equals(resp.getMessage())) {
            ToastUtils2.showShortToast(resp.getData());
            return;
        }
        ToastUtils2.showShortToast("回复成功");
        if (null != fragment.popupWindow) {
            fragment.popupWindow.dismiss();
        }
        // autoRefresh reloads the list so the new reply shows. Unlike in the list callbacks,
        // refreshLayout must be non-null here.
        fragment.refreshLayout.autoRefresh();
    }
}
