/*
 * Parses a message-list response as MsgListResult<EventStat> and posts its data under code 100170.
 * An empty body, an unparsable body or a result whose isSuccess2 is false goes through failed.
 * failed toasts and posts 100171. queryKey is only stored.
 */
package app.request;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.EventStat;
import com.rk.android.dongchangfu.entity.MsgListResult;
import com.rk.android.library.entity.MessageEvent;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

public class MsgListCallback implements StringResultCallback {
    public Activity activity;
    public boolean showProgress;
    public String queryKey;

    public MsgListCallback(Activity activity, boolean showProgress, String queryKey) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.queryKey = queryKey;
    }

    @Override
    public void failed(String code) {
        // The given text is shown when present; null or empty falls back to the load-failure
        // string.
        ToastUtils2.showShortToast(TextUtils.isEmpty(code) ? activity.getString(R.string.error_load_fail) : code);
        CommonHelper.postMessage(100171, EventBus.getDefault());
    }

    @Override
    public void success(String result) {
        if (TextUtils.isEmpty(result)) {
            failed(null); return;
        }
        // The TypeToken keeps the generic argument, so Gson builds the data as EventStat objects
        // rather than generic maps.
        MsgListResult msgListResult =
                (MsgListResult) CommonHelper.
                        fromJsonType(result,
                                new TypeToken<MsgListResult<EventStat>>() {}.getType());
        // A parse that yields null and a reply flagged as unsuccessful both take the failure path.
        if (msgListResult == null || !msgListResult.isSuccess2()) {
            failed(null); return;
        }
        EventBus.getDefault().post(new MessageEvent(100170, msgListResult.getData()));
    }
}
