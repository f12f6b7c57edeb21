package handlers;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.ecological.DisLifeTypeActivity;
import com.rk.android.library.BaseApplication;

import app.ecological.fetch.DiscoveryLifeTypeTask;
import app.nav.AppUtils2;
import app.util4.ToastUtils2;

import java.util.List;

/**
 * Results of one life type's list: 100081/100082 first page loaded/failed, 100250 load-more tapped
 * on the footer, 100251/100252 more loaded/failed (the codes DiscoveryLifeTypeTask sends).
 */
public class DisLifeTypeHandler extends Handler {

    public final DisLifeTypeActivity activity;

    public DisLifeTypeHandler(DisLifeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100081:
                activity.progressBar.setVisibility(View.GONE);
                activity.tvTitle.setText(activity.lifeType.getTypeName());
                activity.replaceLifeTypes((List) msg.obj);
                break;
            case 100082:
                activity.progressBar.setVisibility(View.GONE);
                if (activity.lifeType != null) {
                    activity.tvTitle.setText(activity.lifeType.getTypeName());
                }
                break;
            case 100250:
                if (activity.isLoading) {
                    return;
                }
                if (!AppUtils2.isNetworkAvailable()) {
                    ToastUtils2.showShortMessage(activity.getString(R.string.str_connectivity_failed));
                    return;
                }
                activity.isLoading = true;
                activity.loadMoreFooterView.setTip(activity.getString(R.string.str_loading_more));
                activity.pageIndex += 1;
                new DiscoveryLifeTypeTask(activity, false, activity.lifeType.getTypeId(), activity.pageIndex, true,
                        activity.handler).executeOnExecutor(BaseApplication.threadPool, new Void[]{});
                break;
            case 100251:
                activity.isLoading = false;
                activity.appendLifeTypes((List) msg.obj);
                break;
            case 100252:
                activity.isLoading = false;
                if (activity.pageIndex > 1) {
                    activity.pageIndex -= 1;
                }
                activity.loadMoreFooterView.setTip(activity.getString(R.string.str_click_to_load_more));
                break;
            default:
                break;
        }
    }
}
