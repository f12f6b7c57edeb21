/*
 * Handler that, on message code 100259, calls ManagerZhanDianActivity.updateGrid for the stored
 * activity with false as the flag; any other code is ignored.
 */
package app.ecological.events;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.service.ecological.ManagerZhanDianActivity;

public class ManagerZhanDianHandler extends Handler {

    public final ManagerZhanDianActivity activity;

    public ManagerZhanDianHandler(ManagerZhanDianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100259) {
            ManagerZhanDianActivity.updateGrid(activity, false);
        }
    }
}
