package app.util4;

import android.os.Looper;
import android.widget.Toast;

import app.util.AppUtils2;

/**
 * Toast helpers of the app. Joined with {@link app.util.ToastUtils2}, whose settings and main
 * handler it shares; every call may come from any thread and shows the text on the main thread,
 * replacing the toast shown before.
 */
public class ToastUtils2 extends app.util.ToastUtils2 {

    private static void showText(final CharSequence text, final int duration) {
        if (text == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(AppUtils2.getApplication(), text, duration);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            handler.post(show);
        }
    }

    public static void show(CharSequence text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(CharSequence text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void showShortMessage(CharSequence text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text) {
        showText(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(CharSequence text) {
        showText(text, Toast.LENGTH_LONG);
    }
}
