/*
 * Binds RetrofitUtil_Result to a List of EseyyInfo. Its constructor hands only the activity and
 * the progress flag to the parent.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.EseyyInfo;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;

import java.util.List;

/**
 * 描述　: 文章
 */
public class EssayListRequest extends RetrofitUtil_Result<List<EseyyInfo>> {

    public EssayListRequest(ContentCallback callback, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
