/*
 * Retrofit request type for a Page of Ent; the constructor passes the context and the showLoading
 * flag up to RetrofitUtil_Data.
 */
package app.ecological.events;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.ui.service.ecological.SourcePollutionListActivity;
import com.rk.android.library.entity.Page;
import com.rk.android.library.http.RetrofitUtil_Data;

public class SourcePollutionPageRequest extends RetrofitUtil_Data<Page<Ent>> {

    public SourcePollutionPageRequest(SourcePollutionListActivity activity, Activity context, boolean showLoading) {
        super(context, showLoading);
    }
}
