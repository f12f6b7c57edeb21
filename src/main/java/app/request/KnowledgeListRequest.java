/*
 * Specializes RetrofitUtil_Result to a list of Knowledge items; the constructor forwards the
 * activity and progress flag to the parent.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.Knowledge;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

import java.util.List;

public class KnowledgeListRequest extends RetrofitUtil_Result<List<Knowledge>> {
    public KnowledgeListRequest(MessageListCallback messageListCallback, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
