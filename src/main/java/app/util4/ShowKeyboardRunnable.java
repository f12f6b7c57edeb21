/*
 * Runnable that asks the input method to show the soft keyboard for a given view.
 */
package app.util4;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 调起输入法，可通过postDelayed延迟执行。
 *
 */
public class ShowKeyboardRunnable implements Runnable {
    public final Activity activity;
    public final View view;

    public ShowKeyboardRunnable(Activity activity, View view) {
        this.activity = activity;
        this.view = view;

    }

    @Override
    public void run() {
        InputMethodManager m = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        m.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
