/*
 * Click listener that starts a refresh on the holder's activity, unless the refreshing flag of
 * ManagerZhanDianActivity is set, in which case it only shows a short toast.
 */
package app.ecological.events;

import android.view.View;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.ecological.ManagerZhanDianActivity;

import app.util4.ToastUtils2;

/**
 * 刷新数据
 */
public class ManagerZhanDianRefreshListener implements View.OnClickListener{

    public final ManagerZhanDianActivity.ManagerZhanDianHolder holder;
    public ManagerZhanDianRefreshListener(ManagerZhanDianActivity.ManagerZhanDianHolder holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(final View v) {
        // The flag is static, so it is shared by every instance of the activity.
        if (ManagerZhanDianActivity.refreshing) {
            ToastUtils2.showShortMessage(holder.activity.getString(R.string.please_stop_refresh_first));
        } else {
            holder.activity.startRefresh();
        }
    }
}
