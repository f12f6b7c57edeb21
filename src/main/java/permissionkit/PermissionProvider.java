package permissionkit;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import java.util.List;

import permission.RuntimeOption;
import source.ActivityContextHolder;

/**
 * Entry of the app's runtime-permission requests: with(activity).runtime() gives the options whose
 * source the request factory builds requests for.
 */
public class PermissionProvider {
    public final ActivityContextHolder source;

    public PermissionProvider(ActivityContextHolder source) {
        this.source = source;
    }

    public static PermissionProvider with(Activity activity) {
        return new PermissionProvider(new ActivityContextHolder(activity));
    }

    public RuntimeOption runtime() {
        return new RuntimeOption(source);
    }

    /** True when one of the denied permissions was denied with "don't ask again". */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> deniedPermissions) {
        if (deniedPermissions == null) {
            return false;
        }
        for (String permission : deniedPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
