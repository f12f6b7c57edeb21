/*
 * Receives the outcome of a two-button confirmation dialog: cancel or confirm.
 */
package app.nav;

public interface ConfirmCallback {
    void onCancleClick();
    void onConfirmClick();
}
