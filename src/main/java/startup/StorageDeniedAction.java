package startup;

import com.rk.android.dongchangfu.ui.MainActivity;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Storage permission denied: the dialog that sends the user to the app's settings page.
 */
public class StorageDeniedAction implements Action<List<String>> {
    public final MainActivity activity;

    public StorageDeniedAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        MainActivity.showPermissionDialogFor(activity, "存储");
    }
}
