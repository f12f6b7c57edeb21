package xunjian;

import com.rk.android.module.grid.ui.ruzhou.RZXunJianActivity;

/**
 * 在界面线程上开始下拉刷新的转圈
 */
public class StartRefreshRunnable implements Runnable {

    public final RZXunJianActivity activity;

    public StartRefreshRunnable(RZXunJianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.refreshLayout != null) {
            activity.refreshLayout.setRefreshing(true);
        }
    }
}
