/*
 * Restores the fragment's background to full opacity (alpha 1.0) when its popup window is
 * dismissed.
 */
package my;

import android.widget.PopupWindow;

import com.rk.android.dongchangfu.ui.my.MyFragment;

public class MyFragmentDismissListener implements PopupWindow.OnDismissListener {
    public final MyFragment fragment;

    public MyFragmentDismissListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setBackgroundAlpha(1.0f);
    }
}
