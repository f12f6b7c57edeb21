/*
 * Typed request wrapper with a String result, used by InstructionReplyListener to send the reply
 * save call. Its constructor only forwards the activity and dialog flag to RetrofitUtil_Data.
 */
package app.major.callback;

import android.app.Activity;

import com.rk.android.dongchangfu.ui.service.major_project.MajorInstructionFragment;
import com.rk.android.library.http.RetrofitUtil_Data;

/**
 * ============================================================================
 * 类说明：批示-回复请求类
 * ============================================================================
 */
public class InstructionReplyRequest extends RetrofitUtil_Data<String> {

    public InstructionReplyRequest(MajorInstructionFragment frag, Activity act, boolean showDialog) {
        super(act, showDialog);
    }
}
