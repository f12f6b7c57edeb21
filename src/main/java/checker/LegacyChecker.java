package checker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Checks a permission on systems before Android M, where the manifest grants it.
 */
public class LegacyChecker implements PermissionChecker {

    @Override
    public boolean hasPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
