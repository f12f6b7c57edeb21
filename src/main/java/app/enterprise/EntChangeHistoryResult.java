/*
 * Binds RetrofitUtil_Result to a Page of change-history items; the constructor forwards only the
 * activity and progress flag to the superclass.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.EntChangeHistory;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.library.entity.Page;

public class EntChangeHistoryResult extends RetrofitUtil_Result<Page<EntChangeHistory>> {

    public EntChangeHistoryResult(EntChangeHistoryCallback callback, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
