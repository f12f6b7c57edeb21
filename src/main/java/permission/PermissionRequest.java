package permission;

import java.util.List;

import action.Callback2;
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

    PermissionRequest onGranted(Callback2<List<String>> granted);

    PermissionRequest onDenied(Callback2<List<String>> denied);

    void start();

}
