/*
 * Fixes RetrofitUtil_Data to a single Ent result; the constructor forwards only the activity and
 * progress flag.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.library.http.RetrofitUtil_Data;

/**
 * 企业详情
 */
public class EntSaveRequest extends RetrofitUtil_Data<Ent> {


    public EntSaveRequest(EntSaveContext parent, Activity activity, boolean showProgress) {
        super(activity, showProgress);
    }
}
