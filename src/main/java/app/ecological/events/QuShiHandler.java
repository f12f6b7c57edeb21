/*
 * Handler that toggles the loading state of QuShiActivity. Code 100260 shows the progress bar and
 * sets the title to the str_loading_data string, and code 100261 hides the bar and lets the
 * activity update its title.
 */
package app.ecological.events;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.QuShiActivity;
import com.rk.android.hkvideo.R;

public class QuShiHandler extends Handler {
    public final QuShiActivity activity;

    public QuShiHandler(QuShiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100260) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.tvTitle.setText(activity.getString(R.string.str_loading_data));
        }
        else if (msg.what == 100261) {
            activity.progressBar.setVisibility(View.GONE);
            activity.updateTitle();
        }
    }
}
