package startup;

import android.content.Context;

import com.rk.android.dongchangfu.ui.MainActivity;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Explains why storage is needed before asking again.
 */
public class StorageRationale implements Rationale<List<String>> {
    public final MainActivity activity;

    public StorageRationale(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        MainActivity.showStorageRationaleFor(activity, executor);
    }
}
