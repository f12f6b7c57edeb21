/*
 * Typed request wrapper for the instruction list. It fixes the result type to a list of
 * MajorInstruction and hands the activity and dialog flag to RetrofitUtil_Data, whose sendRequest
 * sends the call.
 */
package app.major.callback;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.MajorInstruction;
import com.rk.android.dongchangfu.ui.service.major_project.MajorInstructionFragment;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.List;

/**
 * ============================================================================
 * 类说明：批示列表-数据请求类
 * ============================================================================
 */
public class InstructionListRequest extends
        RetrofitUtil_Data<List<MajorInstruction>> {

    /**
     * Only act and showDialog reach the base constructor.
     */
    public InstructionListRequest(MajorInstructionFragment frag, Activity act,
                                  boolean showDialog) {
        super(act, showDialog);
    }
}
