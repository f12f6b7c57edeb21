package permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import source.ActivityContextHolder;
import source.RequestContext;

/**
 * Runtime-permission options of one screen: its request source, the factory that builds requests
 * for it (Marshmallow or legacy, as Permission chose), and the app's settings page.
 */
public class RuntimeOption {
    public static final Permission.Factory requestFactory = Permission.factory;

    public final RequestContext source;

    public RuntimeOption(RequestContext source) {
        this.source = source;
    }

    /** Opens this app's details page in the system settings, where permissions can be granted. */
    public void openSetting() {
        Context context = ((ActivityContextHolder) source).context;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
