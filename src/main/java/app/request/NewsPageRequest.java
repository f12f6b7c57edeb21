/*
 * Specializes RetrofitUtil_Result to a Page of News; the constructor forwards the activity and
 * progress flag to the parent.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.News;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.library.entity.Page;

public class NewsPageRequest extends RetrofitUtil_Result<Page<News>> {
    public NewsPageRequest(PageResultCallback callback, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
