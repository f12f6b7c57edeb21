/*
 * Handler that toggles the quality trend screen's loading state: code 100260 shows the progress
 * bar and puts the loading text in the title, and 100261 hides the bar and has the activity
 * rebuild its title. Any other code is ignored.
 */
package app.ecological.events;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.ui.service.ecological.QuShiJyzdActivity;
import com.rk.android.hkvideo.R;

public class QuShiJyzdHandler extends Handler {
    public final QuShiJyzdActivity activity;

    public QuShiJyzdHandler(QuShiJyzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // A title changed here stays until 100261 arrives.
            case 100260:
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.tvTitle.setText(activity.getString(R.string.str_loading_data));
                break;
            case 100261:
                activity.progressBar.setVisibility(View.GONE);
                activity.updateTitle();
                break;
        }
    }
}
