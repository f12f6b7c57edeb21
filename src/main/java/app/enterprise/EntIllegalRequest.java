/*
 * Turns a raw JSON string of enterprise violation records into an EventBus message. A non-empty
 * string is parsed into a list and posted with code 100280, while an empty response or any failure
 * posts a bare 100281.
 */
package app.enterprise;

import android.app.Activity;
import android.text.TextUtils;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import com.rk.android.dongchangfu.entity.yyyd.EntIllegal;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EntIllegalRequest implements StringResultCallback {

    public Activity activity;
    public boolean showProgress;

    public String illegalQuery;

    public EntIllegalRequest(Activity activity, boolean showProgress, String illegalQuery) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.illegalQuery = illegalQuery;
    }

    @Override
    public void failed(String error) {
        // The error text is not used; subscribers only learn that the load failed.
        CommonHelper.postMessage(100281, EventBus.getDefault());
    }

    @Override
    public void success(String result) {
        if (TextUtils.isEmpty(result))
            failed(null);
        else {
            EntIllegal[] illegalArray = CommonHelper.fromJsonClass(result, EntIllegal[].class);
            // Arrays.asList gives a fixed-size list backed by the parsed array.
            List<EntIllegal> illegalList = Arrays.asList(illegalArray);
            CommonHelper.postMessageList(100280, illegalList, EventBus.getDefault());
        }
    }
}
