/*
 * Handler for PaiMingActivity. Codes 100081 and 100082 both hide the progress bar and update the
 * title, and 100081 also passes the List in msg.obj to showStations.
 */
package app.ecological.events;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.PaiMingActivity;

import java.util.List;

public class PaiMingHandler extends Handler {

    public final PaiMingActivity activity;

    public PaiMingHandler(PaiMingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100081) {
            activity.progressBar.setVisibility(View.GONE);
            activity.updateTitle();
            // The cast is unchecked, so msg.obj must be a List for this code.
            activity.showStations((List)msg.obj);
        }
        else if (msg.what == 100082) {
            activity.progressBar.setVisibility(View.GONE);
            activity.updateTitle();
        }
    }
}
