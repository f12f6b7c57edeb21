package handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.RankEntity;
import com.rk.android.dongchangfu.ui.service.ecological.ChengQuActivity;

/**
 * 100081 carries a parsed RankEntity for the screen; 100082 only ends the refresh.
 */
public class ChengQuHandler extends Handler {

    public final ChengQuActivity activity;

    public ChengQuHandler(ChengQuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100081) {
            ChengQuActivity.finishRefreshing(activity);
            ChengQuActivity.applyRankEntity(activity, (RankEntity) msg.obj);
        } else if (msg.what == 100082) {
            ChengQuActivity.finishRefreshing(activity);
        }
    }
}
