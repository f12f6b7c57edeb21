/*
 * Typed RetrofitUtil_Data request that returns a Page of Ent; the activity and loading flag go to
 * the superclass constructor.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.library.entity.Page;
import com.rk.android.library.http.RetrofitUtil_Data;

public class EntPageRequest extends RetrofitUtil_Data<Page<Ent>> {
    public EntPageRequest(EntListState state, Activity activity, boolean loading) {
        super(activity, loading);
    }


}
