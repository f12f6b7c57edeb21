/*
 * Handles a filtered inspection query. The whole list goes to CommonHelper.postMessageList with
 * code 100287, and any failure posts code 100288.
 */
package app.enterprise;

import com.rk.android.dongchangfu.entity.yyyd.EntInspection;
import com.rk.android.library.entity.DataResult_;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.callback.DataCallback;
import app.json.CommonHelper;

public class InspectionFilterCallback implements DataCallback<List<EntInspection>> {

    public InspectionFilterCallback(InspectionFilterParams params) {
    }

    @Override
    public void failed(String message) {
        // The message argument is ignored; only the failure code reaches listeners.
        CommonHelper.postMessage(100288, EventBus.getDefault());
    }

    @Override
    public void success(DataResult_<List<EntInspection>> newResult) {
        if (newResult != null && newResult.getMessage().equals("success")) {
            CommonHelper.postMessageList(100287, newResult.getData(), EventBus.getDefault());
        } else {
            failed(newResult == null ? null : newResult.getMessage());
        }
    }
}
