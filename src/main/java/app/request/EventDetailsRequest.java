/*
 * Specializes RetrofitUtil_Result to MyEventDetails; the constructor forwards the activity and
 * progress flag to the parent.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.MyEventDetails;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

public class EventDetailsRequest extends RetrofitUtil_Result<MyEventDetails> {
    public EventDetailsRequest(EventDetailsCallback callback, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
