/*
 * Writes the pending task count into the patrol menu. The JSON result is parsed into a TaskNum,
 * and its work count is set on the menu item at index 7; that item's icon and title are reset at
 * the same time. A failed request leaves the menu unchanged.
 */
package app.dialog;

import app.json.CommonHelper;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PatrolMenu;
import com.rk.android.dongchangfu.entity.ecological.TaskNum;
import com.rk.android.dongchangfu.ui.patrol.PatrolFragment;

import app.callback.StringResultCallback;

//异步获取待办数量
public class PatrolTaskNumCallback implements StringResultCallback {
    public final PatrolFragment fragment;

    public PatrolTaskNumCallback(PatrolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(String result) {
        TaskNum taskNum = CommonHelper.fromJsonClass(result, TaskNum.class);

        // Skipped while the adapter holds no items; index 7 is taken to be the to-do entry,
        // matching menuTitles[7].
        if (fragment.adapter.getData().size() > 0) {
            PatrolMenu menu = fragment.adapter.getData().get(7);

            menu.setIcon(R.drawable.patrol_renwu);
            menu.setName(fragment.menuTitles[7]);
            menu.setValue(taskNum.getWorkNum());
            fragment.adapter.getData().set(7, menu);

            // The payload "1" is passed on to the adapter's payload binding, so this one item can
            // be refreshed without a full rebind.
            fragment.adapter.notifyItemChanged(7, "1");
        }
    }

    @Override
    public void failed(String errorInfo) {

    }
}
