/*
 * Typed RetrofitUtil_Data request for a single Ent; the constructor forwards the activity and
 * loading flag to the superclass.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.library.http.RetrofitUtil_Data;

public class EntDataRequest extends RetrofitUtil_Data<Ent> {
    public EntDataRequest(EntRequestArgs args, Activity activity, boolean loading) {
        super(activity, loading);
    }
}
