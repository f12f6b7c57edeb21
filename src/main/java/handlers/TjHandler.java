package handlers;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.TjActivity;

/**
 * A TjView sends 100260 when it starts a load round and 100261 once all its parts are loaded: the
 * title spinner shows in between.
 */
public class TjHandler extends Handler {

    public final TjActivity activity;

    public TjHandler(TjActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100260) {
            activity.progressBar.setVisibility(View.VISIBLE);
        } else if (msg.what == 100261) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
