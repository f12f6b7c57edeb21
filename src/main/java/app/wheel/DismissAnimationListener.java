package app.wheel;

import android.view.animation.Animation;

/**
 * Exit animation of a WheelPickerDialog: marks the dialog as dismissing when the animation starts
 * and really closes it once the animation has ended.
 */
public class DismissAnimationListener implements Animation.AnimationListener {

    public final WheelPickerDialog dialog;

    public DismissAnimationListener(WheelPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        dialog.dismissed = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Closing is posted so the dialog is not removed while the animation is still finishing.
        dialog.contentView.post(new Runnable() {
            @Override
            public void run() {
                WheelPickerDialog.dismissNow(dialog);
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
