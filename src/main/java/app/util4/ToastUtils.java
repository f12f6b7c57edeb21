package app.util4;

/**
 * The toast helpers of {@link ToastUtils2} under the name ToastUtils, which some callers use.
 */
public class ToastUtils extends ToastUtils2 {

    // Declared again so that Kotlin callers reach it under this name.
    public static void showShortToast(CharSequence text) {
        ToastUtils2.showShortToast(text);
    }
}
