/*
 * Feeds one page of Ent results into the activity's adapter. On failure, or on a message other
 * than success, the adapter is given an empty list, so any old rows are cleared.
 */
package app.ecological.events;

import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.ui.service.ecological.SourcePollutionListActivity;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.Page;

import app.callback.DataCallback;

import java.util.ArrayList;

/**
 * 分页数据请求结果的回调
 */
public class SourcePollutionCallback implements DataCallback<Page<Ent>> {

    public final SourcePollutionListActivity activity;

    public SourcePollutionCallback (SourcePollutionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(String message) {
        activity.adapter.setNewData(new ArrayList<Ent>());
    }

    @Override
    public void success(DataResult_<Page<Ent>> response) {
        // Only a response whose message equals "success" fills the list; anything else, including
        // a null response, goes through failed.
        if (response == null || !response.getMessage().equals("success")) {
            failed(response == null ? null : response.getMessage());
            return;
        }
        Page<Ent> data = response.getData();
        activity.adapter.setNewData(data.getResult());
    }
}
