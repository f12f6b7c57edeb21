package fenbu;

import android.os.Handler;
import android.os.Message;

import com.rk.android.module.grid.entity.EventNew;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.module.grid.ui.TaskFenbuActivity;

import java.util.ArrayList;
import java.util.List;

import app.util4.ToastUtils2;

/**
 * 事件分布页的消息：
 * 90019 选中一个事件状态（obj 为 ParamInfo），只显示该状态的事件；
 * 90021 添加一个事件覆盖物（obj 为 EventNew，arg1 为序号）；
 * 90006 事件详情获取失败。
 */
public class MapHandler extends Handler {

    public final TaskFenbuActivity activity;
    /**
     * 最近一次加载的全部事件
     */
    public List<EventNew> events = new ArrayList<>();

    public MapHandler(TaskFenbuActivity activity) {
        this.activity = activity;
    }

    public void setEvents(List<EventNew> events) {
        this.events.clear();
        if (events != null) {
            this.events.addAll(events);
        }
    }

    /**
     * 选中 code 对应的状态并重新绘制该状态的事件
     */
    public void selectStatus(String code) {
        if (activity.params != null) {
            for (ParamInfo param : activity.params) {
                param.setSelectType(code != null && code.equals(param.getCode()) ? 1 : 0);
            }
            activity.paramAdapter.setItems(activity.params);
        }
        if (activity.baiduMap != null) {
            activity.baiduMap.hideInfoWindow();
            activity.baiduMap.clear();
        }
        activity.loadDistrictArea();
        activity.dispatchByStatus(events, code);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 90019:
                if (msg.obj instanceof ParamInfo) {
                    selectStatus(((ParamInfo) msg.obj).getCode());
                }
                break;
            case 90021:
                TaskFenbuActivity.handleEvent(activity, (EventNew) msg.obj, msg.arg1);
                break;
            case 90006:
                ToastUtils2.showShortToast("获取事件详情失败");
                break;
        }
    }
}
