/*
 * Single-method callback that reports a failure as a message string.
 */
package app.callback;

public interface FailureCallback<T> {
    void failed(String message);
}
