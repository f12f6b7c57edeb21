package fenbu;

import android.app.Activity;
import android.os.Handler;

import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.EventStateCount;
import com.rk.android.dongchangfu.entity.ecological.ParamInfo;
import com.rk.android.module.grid.entity.XunJian;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.rk.android.module.grid.ui.TaskFenbuActivity;

import java.util.ArrayList;
import java.util.List;

import app.util4.ToastUtils2;

/**
 * 事件分布页的巡查数据：按状态生成筛选项（第一项选中），并显示第一种状态的事件
 */
public class XunJianRequest extends RetrofitUtil_Data<XunJian> {

    public final TaskFenbuActivity fenbuActivity;

    public XunJianRequest(TaskFenbuActivity fenbuActivity, Activity activity, boolean showProgress) {
        super(activity, showProgress);
        this.fenbuActivity = fenbuActivity;
    }

    @Override
    public void success(DataResult<XunJian> result) {
        XunJian data = result.getData();
        if (data == null) {
            return;
        }
        List<ParamInfo> params = new ArrayList<>();
        if (data.getEventStatusSta() != null) {
            for (EventStateCount count : data.getEventStatusSta()) {
                params.add(new ParamInfo(count.getCode(), count.getName(), params.isEmpty() ? 1 : 0));
            }
        }
        fenbuActivity.params.clear();
        fenbuActivity.params.addAll(params);
        fenbuActivity.paramAdapter.setItems(fenbuActivity.params);

        Handler handler = fenbuActivity.handler;
        if (handler instanceof MapHandler) {
            MapHandler mapHandler = (MapHandler) handler;
            mapHandler.setEvents(data.getEvents());
            if (!params.isEmpty()) {
                mapHandler.selectStatus(params.get(0).getCode());
            }
        } else if (!params.isEmpty()) {
            fenbuActivity.dispatchByStatus(data.getEvents(), params.get(0).getCode());
        }
    }

    @Override
    public void failed(String message) {
        ToastUtils2.showShortToast(message);
    }
}
