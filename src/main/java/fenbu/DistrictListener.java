package fenbu;

import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.rk.android.module.grid.ui.TaskFenbuActivity;

/**
 * 行政区检索结果交给事件分布页绘制区域边界
 */
public class DistrictListener implements OnGetDistricSearchResultListener {

    public final TaskFenbuActivity activity;

    public DistrictListener(TaskFenbuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetDistrictResult(DistrictResult result) {
        if (result == null) {
            return;
        }
        TaskFenbuActivity.handleDistrictResult(activity, result);
    }
}
