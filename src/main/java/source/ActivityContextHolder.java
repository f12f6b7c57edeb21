package source;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/**
 * A permission request made from a context (usually an Activity).
 */
public class ActivityContextHolder extends RequestContext {

    public Context context;

    public ActivityContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !(context instanceof Activity)) {
            return false;
        }
        return ((Activity) context).shouldShowRequestPermissionRationale(permission);
    }
}
