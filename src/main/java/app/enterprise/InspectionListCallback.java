/*
 * Handles an inspection list request. On "success" it passes the returned list to
 * CommonHelper.postMessageList with code 100277; otherwise it posts code 100278.
 */
package app.enterprise;

import com.rk.android.dongchangfu.entity.yyyd.EntInspection;
import com.rk.android.library.entity.DataResult_;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.callback.DataCallback;
import app.json.CommonHelper;

public class InspectionListCallback implements DataCallback<List<EntInspection>> {

    public InspectionListCallback(InspectionListParams params) {
    }

    @Override
    public void failed(String message) {
        // The message is dropped; listeners only see the bare failure code.
        CommonHelper.postMessage(100278, EventBus.getDefault());
    }

    @Override
    public void success(DataResult_<List<EntInspection>> newResult) {
        if (newResult != null && newResult.getMessage().equals("success")) {
            CommonHelper.postMessageList(100277, newResult.getData(), EventBus.getDefault());
        } else {
            failed(newResult != null ? newResult.getMessage() : null);
        }
    }
}
