/*
 * Fluent permission request: set the permissions, an optional rationale and the granted and denied
 * callbacks, each returning the request, then call start().
 */
package permission;

import java.util.List;

import action.PermissionCallback;
import action.RationaleListener;

/**
 * Usable request.
 *
 */
public interface Request2 {

    Request2 permissions(String... permissions);

    Request2 rationale(RationaleListener<List<String>> listener);

    Request2 onGranted(PermissionCallback<List<String>> granted);

    Request2 onDenied(PermissionCallback<List<String>> denied);

    void start();

}
