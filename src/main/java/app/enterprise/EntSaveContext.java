/*
 * Holds the activity, progress flag and enterprise for a save; EntDetailSaveCallback takes its
 * fallback error text from this activity.
 */
package app.enterprise;

import android.app.Activity;

import com.rk.android.dongchangfu.entity.yyyd.Ent;

/**
 * 企业详情
 */
public class EntSaveContext {

    public Activity activity;
    public boolean showProgress;
    public Ent ent;

    public EntSaveContext(Activity activity, boolean showProgress, Ent ent) {
        this.activity = activity;
        this.showProgress = showProgress;
        this.ent = ent;
    }
}
