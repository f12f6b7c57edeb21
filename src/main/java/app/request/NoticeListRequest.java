/*
 * Specializes RetrofitUtil_Result to a list of Notice items; the constructor forwards the activity
 * and progress flag.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.Notice;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

import java.util.List;

public class NoticeListRequest extends RetrofitUtil_Result<List<Notice>> {
    public NoticeListRequest(NoticeListCallback callback, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
