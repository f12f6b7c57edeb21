package app.wheel;

import android.view.View;

/**
 * Closes the captcha dialog on click.
 */
public class CaptchaDismissListener implements View.OnClickListener {

    public final CaptchaDialog dialog;

    public CaptchaDismissListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
