/*
 * Another RetrofitUtil_Result typed to a list of Knowledge items, whose constructor forwards the
 * activity and progress flag.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.Knowledge;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

import java.util.List;

public class KnowledgeRequest extends RetrofitUtil_Result<List<Knowledge>> {
    public KnowledgeRequest(ListResultCallback listResultCallback, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
