/*
 * RetrofitUtil_Result typed for a list of FeedbackReply; the constructor passes the activity and
 * progress flag to the parent constructor.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.FeedbackReply;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

import java.util.List;

public class FeedbackReplyListRequest extends RetrofitUtil_Result<List<FeedbackReply>>{

    public FeedbackReplyListRequest(ListLoadCallback callback, Activity activity, boolean showProgress){
        super(activity, showProgress);
    }

}
