package permission;

import java.util.List;

import action.PermissionCallback;
import action.RationaleListener;

/**
 * Usable request.
 *
 */
public interface PermissionRequest {

    /**
     * Setters only record state; nothing is checked or requested until start() runs.
     */
    PermissionRequest permissions(String... permissions);

    PermissionRequest rationale(RationaleListener<List<String>> listener);

    PermissionRequest onGranted(PermissionCallback<List<String>> granted);

    PermissionRequest onDenied(PermissionCallback<List<String>> denied);

    void start();

}
