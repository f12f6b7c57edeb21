package action;

/**
 * Receives the result of a permission request.
 */
public interface Callback2<T> {

    void onAction(T data);
}
