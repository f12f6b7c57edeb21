/*
 * Receives the response for one page of an enterprise's change history and turns it into an
 * EventBus event. success ends the list's refresh one second later, reads the total page count and
 * rows from the returned Page, and posts them with code 100246. failed hands the error text to
 * handleFailure, which ends the refresh, shows a toast and logs. pageCount is kept on the instance
 * across calls.
 */
package app.enterprise;

import android.app.Activity;
import android.text.TextUtils;

import app.util4.LogUtil;
import app.util4.ToastUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntChangeHistory;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.Page;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EntChangeHistoryCallback implements ResponseCallBack {

    public Activity activity;
    public PullToRefreshListView listView;
    public boolean showProgress;

    public String keyword;
    public int pageNum;
    public int pageSize;

    public int pageCount;

    public EntChangeHistoryCallback(Activity activity, boolean showProgress, PullToRefreshListView listView,
                                   String keyword, int pageNum, int pageSize) {
        this.activity = activity;
        this.listView = listView;
        this.showProgress = showProgress;
        this.keyword = keyword;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /**
     * Ends the refresh through ChangeHistoryRefreshRunnable, then shows and logs the error,
     * falling back to the change-history failure string when the text is null or empty.
     */
    public void handleFailure(String error) {
        if (listView != null)
            listView.postDelayed(new ChangeHistoryRefreshRunnable(this), 1000);
        String errorMsg = TextUtils.isEmpty(error) ? activity.getString(R.string.error_ent_change_history_fail) : error;
        ToastUtils2.showShortToast(errorMsg);
        LogUtil.error(errorMsg);
    }

    @Override
    public void success(RKResponse result) {
        if (listView != null) {
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            }, 1000);
        }
        // Only the Page type is checked at runtime by this cast; the element type is not checked
        // here.
        Page<EntChangeHistory> page = (Page<EntChangeHistory>) result.getResult();
        List<EntChangeHistory> changeHistories = null;
        if (page != null) {
            // Taken directly from the server's total-pages value rather than computed from counts.
            pageCount = page.getTotalPages();
            changeHistories = page.getResult();
        }

        EventBus.getDefault().post(new MessageEvent<List<EntChangeHistory>>(100246,
                changeHistories, pageCount));
    }

    @Override
    public void failed(String code, String error, Object result) {
        handleFailure(error);
    }
}
