package xunjian;

import com.rk.android.module.grid.ui.ruzhou.RZXunJianActivity;

/**
 * 在界面线程上结束下拉刷新的转圈
 */
public class StopRefreshRunnable implements Runnable {

    public final RZXunJianActivity activity;

    public StopRefreshRunnable(RZXunJianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.refreshLayout != null) {
            activity.refreshLayout.setRefreshing(false);
        }
    }
}
