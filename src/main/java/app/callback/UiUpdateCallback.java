/*
 * Single-method callback asking the implementer to update its UI, given one int argument.
 */
package app.callback;

public interface UiUpdateCallback {

    void updateUI(int arg);
}
