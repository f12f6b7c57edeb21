package action;

/**
 * Receives the result of a permission request.
 */
public interface PermissionCallback<T> {

    void onAction(T data);
}
