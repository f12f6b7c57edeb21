package xunjian;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.module.grid.ui.ruzhou.RZXunJianActivity;
import com.rk.android.module.grid.ui.ruzhou.view.XunjianParamSimpleView;

/**
 * 汝州巡查首页的消息：100262 为选中了一种排名方式（obj 为 ParamInfo），刷新选中状态并重新加载排名
 */
public class UiHandler extends Handler {

    public final RZXunJianActivity activity;

    public UiHandler(RZXunJianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100262 && msg.obj instanceof ParamInfo) {
            activity.selectedParam = (ParamInfo) msg.obj;
            activity.sortCode = activity.selectedParam.getCode();
            for (int i = 0; i < activity.paramContainer.getChildCount(); i++) {
                if (activity.paramContainer.getChildAt(i) instanceof XunjianParamSimpleView) {
                    ((XunjianParamSimpleView) activity.paramContainer.getChildAt(i)).setSelectName(activity.selectedParam);
                }
            }
            activity.loadRankData();
        }
    }
}
