/*
 * Back-click listener that closes the scan screen with the no_move and right_out animations.
 */
package app.scan2;

import android.view.View;

import com.rk.android.library.R;
import com.eldero.android.complat.widget.qrcode.activity.CaptureActivity;

public class FinishOnClickListener implements View.OnClickListener {

    public final CaptureActivity activity;

    public FinishOnClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // Called right after finish() so it replaces that closing transition.
        activity.overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

}
