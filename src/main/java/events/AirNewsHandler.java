package events;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.ecological.AirNewsActivity;
import com.rk.android.library.BaseApplication;

import app.ecological.fetch.DiscoveryLifeTask;
import app.nav.AppUtils;
import app.util4.ToastUtils;

import java.util.List;

/**
 * Results of the news list: 100081/100082 first page loaded/failed, 100250 load-more tapped on the
 * footer, 100251/100252 more loaded/failed. These are the codes AirNewsActivity hands to
 * DiscoveryLifeTask and to its footer.
 */
public class AirNewsHandler extends Handler {

    public final AirNewsActivity activity;

    public AirNewsHandler(AirNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100081:
                activity.titleProgress.setVisibility(View.GONE);
                activity.titleText.setText(activity.getString(R.string.str_air_news));
                activity.refreshList((List) msg.obj);
                break;
            case 100082:
                activity.titleProgress.setVisibility(View.GONE);
                activity.titleText.setText(activity.getString(R.string.str_air_news));
                break;
            case 100250:
                // A second tap while a page is loading is ignored.
                if (activity.loadingMore) {
                    return;
                }
                if (!AppUtils.isNetworkAvailable()) {
                    ToastUtils.showShortToast(activity.getString(R.string.str_connectivity_failed));
                    return;
                }
                activity.loadingMore = true;
                activity.loadMoreFooter.setTip(activity.getString(R.string.str_loading_more));
                activity.currentPage += 1;
                new DiscoveryLifeTask(activity, false, activity.currentPage, true, activity.handler, 100081,
                        100082, 100251, 100252).executeOnExecutor(BaseApplication.threadPool);
                break;
            case 100251:
                activity.loadingMore = false;
                activity.appendList((List) msg.obj);
                break;
            case 100252:
                activity.loadingMore = false;
                // The page that failed is taken back, never below 1.
                if (activity.currentPage > 1) {
                    activity.currentPage -= 1;
                }
                activity.loadMoreFooter.setTip(activity.getString(R.string.str_click_to_load_more));
                break;
            default:
                break;
        }
    }
}
