package app.ecological.events;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.rk.android.dongchangfu.entity.ecological.JcParam;
import com.rk.android.dongchangfu.ui.service.ecological.RiBaoNewActivity;

/**
 * The report views send 100260 when a load starts and 100261 when it ends (the title spinner shows
 * in between); the parameter popup sends 100262 with the picked JcParam.
 */
public class RiBaoHandler extends Handler {

    public final RiBaoNewActivity activity;

    public RiBaoHandler(RiBaoNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100260:
                if (activity.progressBar != null) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case 100261:
                if (activity.progressBar != null) {
                    activity.progressBar.setVisibility(View.GONE);
                }
                break;
            case 100262:
                RiBaoNewActivity.onParamSelected(activity, (JcParam) msg.obj);
                break;
            default:
                break;
        }
    }
}
