/*
 * Holds the activity, the loading flag and the EntOutport to save. OutportSaveCallback posts this
 * same object on success.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.EntOutport;

public class OutportSaveParams {
    public Activity activity;
    public boolean showLoading;
    public EntOutport outport;

    public OutportSaveParams(Activity activity, boolean showLoading, EntOutport outport) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.outport = outport;
    }
}
