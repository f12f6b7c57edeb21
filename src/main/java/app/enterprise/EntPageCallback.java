/*
 * Handles the reply to a paged enterprise list request using the shared EntListState. A reply
 * counts as successful only when its message equals "success"; otherwise failed shows the server
 * message or a default error. Both paths hide the progress bar and end the pull-to-refresh one
 * second later. Success also stores the page count and posts the page's items on the EventBus.
 */
package app.enterprise;

import android.text.TextUtils;
import android.view.View;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.Page;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EntPageCallback implements DataCallback<Page<Ent>> {
    public final EntListState state;
    public EntPageCallback(EntListState state) {
        this.state = state;
    }

    @Override
    public void success(DataResult_<Page<Ent>> data) {
        // A null reply goes to failed with a null message, which makes failed fall back to the
        // default string resource.
        if(null == data || !data.getMessage().equals("success")) {
            this.failed(null == data ? null : data.getMessage());
            return;
        }

        state.progressBar.setVisibility(View.GONE);

        if(null != state.listView)
            state.listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    state.listView.onRefreshComplete();
                }
            }, 1000);

        Page<Ent> page = data.getData();
        List<Ent> result = null;

        // With a null page, result stays null and totalPages keeps its previous value, so the
        // event still carries the old count.
        if(null != page) {
            state.totalPages = page.getTotalPages();
            result = page.getResult();
        }

        if (!TextUtils.isEmpty(state.keyword)) {
            EventBus.getDefault().post(new MessageEvent<>(100250, result, state.totalPages));
        }
        else {
            EventBus.getDefault().post(new MessageEvent<>(100249, result, state.totalPages));
        }
    }
    @Override
    public void failed(String message) {
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? state.activity.getString(R.string.error_ent_page_load_fail) : message);
        state.progressBar.setVisibility(View.GONE);
        if(null != state.listView)
            state.listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    state.listView.onRefreshComplete();
                }
            }, 1000);
    }
}
