/*
 * RetrofitUtil_Result typed for a list of Feedback; the constructor passes the activity and
 * progress flag to the parent constructor.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.Feedback;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

import java.util.List;

public class FeedbackListRequest extends RetrofitUtil_Result<List<Feedback>>{

    public FeedbackListRequest(ResponseListCallback callback, Activity activity, boolean showProgress){
        super(activity, showProgress);
    }

}
