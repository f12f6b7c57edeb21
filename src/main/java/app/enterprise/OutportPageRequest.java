/*
 * Retrofit helper typed to a Page of EntOutport, used for paged outport queries.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.EntOutport;
import com.rk.android.library.entity.Page;
import com.rk.android.library.http.RetrofitUtil_Data;

public class OutportPageRequest extends RetrofitUtil_Data<Page<EntOutport>> {
    public OutportPageRequest(OutportPageParams params, Activity activity, boolean showLoading) {
        super(activity, showLoading);
    }
}
