/*
 * Restores full window opacity through the fragment whenever the popup it is registered on is
 * dismissed.
 */
package app.major.callback;

import android.widget.PopupWindow;

import com.rk.android.dongchangfu.ui.service.major_project.MajorInstructionFragment;

/**
 * ============================================================================
 * 类说明：批示-弹框关闭时恢复窗口透明度
 * ============================================================================
 */
public class InstructionPopupListener implements PopupWindow.OnDismissListener {

    public final MajorInstructionFragment fragment;

    public InstructionPopupListener(MajorInstructionFragment frag) {
        fragment = frag;
    }

    @Override
    public void onDismiss() {
        // 1.0f is fully opaque, so any lower alpha set while the popup was open is undone here.
        fragment.setWindowAlpha(1.0f);
    }
}
