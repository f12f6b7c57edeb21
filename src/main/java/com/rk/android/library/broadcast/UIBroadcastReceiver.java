package com.rk.android.library.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rk.android.library.ui.RKBaseActivity;

/**
 * Hears "action.update_ui" for a screen (RKBaseActivity.registerUIReceiver) and hands the
 * broadcast's "type" extra to the screen's updateUI.
 */
public class UIBroadcastReceiver extends BroadcastReceiver {

    public final RKBaseActivity activity;

    public UIBroadcastReceiver(RKBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "action.update_ui".equals(intent.getAction())) {
            activity.updateUI(intent.getIntExtra("type", 0));
        }
    }
}
