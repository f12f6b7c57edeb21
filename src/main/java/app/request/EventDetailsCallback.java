/*
 * Receives the typed result of an event-details request and posts it on the default EventBus. A
 * non-null MyEventDetails goes out under code 100047. A failed call or a null result posts 100048
 * through postFailure. The activity, progress flag and eventId are only stored.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.MyEventDetails;
import com.rk.android.dongchangfu.http.RKResponse;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.library.entity.MessageEvent;

import app.json.CommonHelper;

import org.greenrobot.eventbus.EventBus;

public class EventDetailsCallback implements ResponseCallBack {
    public Activity activity;
    public boolean showProgress;
    public String eventId;

    public EventDetailsCallback(Activity activity, boolean showProgress, String eventId) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.eventId = eventId;
    }

    @Override
    public void failed(String url, String code, Object result) {
        MyEventDetails page = (MyEventDetails) result;
        postFailure();
    }

    @Override
    public void success(RKResponse rkResponse) {
        MyEventDetails myEvent = (MyEventDetails) rkResponse.getResult();

        // A null result is reported the same way as a failed call, so subscribers only handle two
        // codes.
        if (myEvent == null) {
            postFailure();
            return;
        }

        EventBus.getDefault().post(new MessageEvent(100047, myEvent));

    }

    /**
     * Shared by failed and success so both failure cases post the same code.
     */
    public void postFailure() {
        CommonHelper.postMessage(100048, EventBus.getDefault());
    }
}
