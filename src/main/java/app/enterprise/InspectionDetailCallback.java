/*
 * Handles a query for inspection records and sends the first record on the default EventBus as a
 * MessageEvent with code 100279. Failure and empty results both post code 100230 through
 * CommonHelper.
 */
package app.enterprise;

import com.rk.android.dongchangfu.entity.yyyd.EntInspection;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.callback.DataCallback;
import app.json.CommonHelper;

/*
* 查询检查记录详情
* 注意：只取第一条数据
* */
public class InspectionDetailCallback implements DataCallback<List<EntInspection>> {

    public InspectionDetailCallback(InspectionQueryParams params) {
    }

    @Override
    public void failed(String message) {
        // The message is not shown or logged; listeners only receive the code 100230.
        CommonHelper.postMessage(100230, EventBus.getDefault());
    }

    @Override
    public void success(DataResult_<List<EntInspection>> newResult) {
        if (newResult != null && newResult.getMessage().equals("success")) {
            List<EntInspection> data = newResult.getData();
            // An empty list is treated as a failure, so listeners get 100230 instead of a detail
            // event.
            if (data.size() == 0) {
                failed(null);
            } else {
                EventBus.getDefault().post(new MessageEvent<>(100279, data.get(0)));
            }
        } else {
            failed(newResult == null ? null : newResult.getMessage());
        }
    }
}
