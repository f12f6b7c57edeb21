/*
 * Handles one page of outport records. On success it records the page count in the shared params,
 * then posts code 100262 with the page's list and that count. Both success and failure schedule
 * onRefreshComplete on params.loadingView one second later when that view exists. Failures show
 * and log a message that falls back to error_ent_outport_fail.
 */
package app.enterprise;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.EntOutport;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.Page;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.callback.DataCallback;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

public class OutportPageCallback implements DataCallback<Page<EntOutport>> {
    public final OutportPageParams params;

    public OutportPageCallback(OutportPageParams params) {
        this.params = params;
    }

    @Override
    public void failed(String message) {
        LinearLayout loadingView = params.loadingView;
        if (loadingView != null) {
            // The 1000 ms delay means the refresh indicator ends one second after the reply, not
            // at once.
            loadingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    params.loadingView.onRefreshComplete();
                }
            }, 1000);
        }

        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? params.activity.getString(R.string.error_ent_outport_fail) : message);
        LogUtil.error(TextUtils.isEmpty(message) ? params.activity.getString(R.string.error_ent_outport_fail) : message);
    }

    @Override
    public void success(DataResult_<Page<EntOutport>> newResult) {
        if (newResult != null && newResult.getMessage().equals("success")) {
            LinearLayout loadingView = params.loadingView;
            if (loadingView != null) {
                loadingView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        params.loadingView.onRefreshComplete();
                    }
                }, 1000);
            }

            Page<EntOutport> page = newResult.getData();
            // If the server sends no Page, the event carries a null list.
            List<EntOutport> outportList = null;
            if (page != null) {
                // Writes into the shared params, so the next request reads the latest count. With
                // a null page the earlier value is kept; for example, a previous 5 stays 5.
                params.totalPages = page.getTotalPages();
                outportList = page.getResult();
            }
            EventBus.getDefault().post(new MessageEvent(100262, outportList, params.totalPages));
        } else {
            failed(newResult == null ? null : newResult.getMessage());
        }
    }
}
