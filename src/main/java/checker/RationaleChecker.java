package checker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.AppOpsManagerCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks a permission after the request screen: the grant and, where the system has one, its app-op.
 */
public class RationaleChecker implements PermissionChecker {

    @Override
    public boolean hasPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        String op = AppOpsManagerCompat.permissionToOp(permission);
        if (op == null) {
            return true;
        }
        return AppOpsManagerCompat.noteProxyOpNoThrow(context, op, context.getPackageName())
                == AppOpsManagerCompat.MODE_ALLOWED;
    }
}
