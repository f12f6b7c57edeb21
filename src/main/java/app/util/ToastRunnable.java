/*
 * Shows one toast on the main thread, where ToastUtils2.show posts it. It cancels any toast still
 * on screen and creates a new one in the shared ToastUtils2.toast field. It then applies the text
 * colour, size, gravity and background held in ToastUtils2's static fields, where -1 or
 * COLOR_DEFAULT means the platform default is left in place.
 */
package app.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {

    public final CharSequence message;
    public final int duration;

    public ToastRunnable(int duration, CharSequence message) {
        this.duration = duration;
        this.message = message;
    }

    @Override
    public void run() {
        // Cancelling the previous toast first keeps only the latest message on screen.
        if (ToastUtils2.toast != null) {
            ToastUtils2.toast.cancel();
            ToastUtils2.toast = null;
        }

        ToastUtils2.toast = Toast.makeText(AppUtils2.getApplication(), null, duration);
        ToastUtils2.toast.setText(message);

        View rootView = ToastUtils2.toast.getView();
        // Without a view there is no message TextView to style, so the toast is shown with default
        // styling.
        if (rootView == null) {
            ToastUtils2.toast.show();
            return;
        }
        TextView tvMessage = (TextView) rootView.findViewById(android.R.id.message);
        if (ToastUtils2.messageColor != ToastUtils2.COLOR_DEFAULT) {
            tvMessage.setTextColor(ToastUtils2.messageColor);
        }
        if (ToastUtils2.messageSize != -1) {
            tvMessage.setTextSize(ToastUtils2.messageSize);
        }

        // Setting any one of gravity, xOffset or yOffset applies all three, passing -1 for any
        // left unset.
        if (ToastUtils2.gravity != -1 || ToastUtils2.xOffset != -1 || ToastUtils2.yOffset != -1) {
            ToastUtils2.toast.setGravity(ToastUtils2.gravity, ToastUtils2.xOffset, ToastUtils2.yOffset);
        }
        // A background resource takes precedence over a background colour. The text view is made
        // transparent so that only the resource shows.
        if (ToastUtils2.backgroundRes != -1) {
            ToastUtils2.toast.getView().setBackgroundResource(ToastUtils2.backgroundRes);
            tvMessage.setBackgroundColor(Color.TRANSPARENT);
        } else if (ToastUtils2.backgroundColor != ToastUtils2.COLOR_DEFAULT) {
            View toastView = ToastUtils2.toast.getView();
            Drawable toastDrawable = toastView.getBackground();
            Drawable tvDrawable = tvMessage.getBackground();
            // SRC_IN tints the existing drawable while keeping its shape. When neither view has a
            // drawable, the colour is set directly as the background.
            if (toastDrawable != null && tvDrawable != null) {
                toastDrawable.setColorFilter(new
                        PorterDuffColorFilter(ToastUtils2.backgroundColor, PorterDuff.Mode.SRC_IN));
                tvMessage.setBackgroundColor(Color.TRANSPARENT);
            } else if (toastDrawable != null) {
                toastDrawable.setColorFilter(new
                        PorterDuffColorFilter(ToastUtils2.backgroundColor, PorterDuff.Mode.SRC_IN));
            } else if (tvDrawable != null) {
                tvDrawable.setColorFilter(new
                        PorterDuffColorFilter(ToastUtils2.backgroundColor, PorterDuff.Mode.SRC_IN));
            } else {
                toastView.setBackgroundColor(ToastUtils2.backgroundColor);
            }
        }
        ToastUtils2.toast.show();
    }
}
