/*
 * Groups the activity, the loading flag and an Ent record for one enterprise request, all set once
 * by the constructor.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.Ent;

public class EntRequestArgs {

    public Activity activity;
    public boolean loading;
    public Ent ent;

    public EntRequestArgs(Activity activity, boolean loading, Ent ent) {
        this.activity = activity;
        this.loading = loading;
        this.ent = ent;
    }
}
