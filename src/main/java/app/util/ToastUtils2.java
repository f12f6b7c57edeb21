/*
 * Holds the toast styling settings and the current Toast, both shared with ToastRunnable, which
 * reads them when it runs.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtils2 {

    /**
     * Sentinel compared against messageColor and backgroundColor to mean that no colour was
     * chosen.
     */
    protected static final int COLOR_DEFAULT = 0xFEFFFFFF;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static Toast toast = null;

    public static int gravity = -1;
    public static int xOffset = -1;
    public static int yOffset = -1;
    public static int backgroundColor = COLOR_DEFAULT;
    public static int backgroundRes = -1;
    public static int messageColor = COLOR_DEFAULT;
    public static int messageSize = -1;

    /**
     * Posts to the main looper, so it can be called from any thread. The duration is always
     * Toast.LENGTH_SHORT.
     */
    public static void show(@NonNull CharSequence text){
        handler.post(new ToastRunnable(Toast.LENGTH_SHORT, text));


    }
}
