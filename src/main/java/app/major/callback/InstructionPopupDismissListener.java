/*
 * Click handler that closes the fragment's reply popup. A click while popupWindow is still null
 * does nothing.
 */
package app.major.callback;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.major_project.MajorInstructionFragment;

/**
 * ============================================================================
 * 类说明：批示-关闭弹框
 * ============================================================================
 */
public class InstructionPopupDismissListener implements View.OnClickListener {

    public final MajorInstructionFragment fragment;

    public InstructionPopupDismissListener(MajorInstructionFragment frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View view) {
        if (null != fragment.popupWindow) {
            // PopupWindow.dismiss also fires the popup's OnDismissListener, such as
            // InstructionPopupListener when it is registered.
            fragment.popupWindow.dismiss();
        }
    }
}
