/*
 * A RetrofitUtil_Result typed for a list of NotePad results, built from an activity and a loading
 * flag.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.NotePad;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

import java.util.List;

public class NotePadListRequest extends RetrofitUtil_Result<List<NotePad>> {
    public NotePadListRequest(EventCallback eventCallback, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
