package startup;

import com.rk.android.dongchangfu.ui.MainActivity;
import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * Storage permission granted: creates the app folders, then checks the version and fetches the
 * splash list.
 */
public class StorageGrantedAction implements Action<List<String>> {
    public final MainActivity activity;

    public StorageGrantedAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> permissions) {
        MainActivity.createAppDirsFor(activity);
    }
}
