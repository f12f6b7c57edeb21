/*
 * Submits a reply to one instruction when the send button is clicked. It reads the fragment's
 * input box and stamps the reply user name, user id, text and current time onto the held
 * MajorInstruction. It then posts that object through RequestService.saveInstruction. The answer
 * goes to InstructionReplyCallback, which closes the popup and refreshes the list.
 */
package app.major.callback;

import app.callback.DataCallback;
import app.json.CommonHelper;
import app.nav.UserSession;
import app.util4.DateUtils;
import app.util4.ToastUtils2;

import android.text.TextUtils;
import android.view.View;

import com.rk.android.dongchangfu.entity.MajorInstruction;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.service.major_project.MajorInstructionFragment;

/**
 * ============================================================================
 * 类说明：批示-回复
 * ============================================================================
 */
public class InstructionReplyListener implements View.OnClickListener {

    public final MajorInstructionFragment fragment;
    public final MajorInstruction instruction;

    public InstructionReplyListener(MajorInstructionFragment frag, MajorInstruction ins) {
        fragment = frag;
        instruction = ins;
    }

    @Override
    public void onClick(View view) {
        String content = fragment.replyInput.getText().toString();
        // Empty input is rejected with a toast before the instruction is touched.
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showShortToast("请输入回复内容");
            return;
        }
        // The held instruction is changed in place before sending, so these values stay on it even
        // if the request fails.
        instruction.setReplyUser(UserSession.getUser().getUserName());
        instruction.setReplyUserId(UserSession.getUserId());
        instruction.setReplyContent(content);
        instruction.setReplyTime(DateUtils.currentDateTimeNow());
        // true is passed as the request's showDialog flag.
        InstructionReplyRequest request = new InstructionReplyRequest(fragment,
                fragment.mActivity, true);
        RequestService service = CommonHelper.createService(RequestService.class);
        DataCallback<String> callback = new InstructionReplyCallback(fragment);
        request.sendRequest(service.saveInstruction(instruction), callback);
    }
}
