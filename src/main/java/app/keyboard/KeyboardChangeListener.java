/*
 * Callback told whether the soft keyboard is shown, and how tall it is.
 */
package app.keyboard;

public interface KeyboardChangeListener {
    void onKeyboardChange(boolean shown, int keyboardHeight);
}
