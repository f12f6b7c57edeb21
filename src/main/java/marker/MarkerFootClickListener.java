package marker;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.ui.service.eltalin.YQInfoReportActivity;
import com.rk.android.dongchangfu.ui.service.eltalin.view.YQMarkerInfoView;

/**
 * “查看更多”：打开只读的上报详情，标题为部门名，内容为该部门的全部信息。
 */
public class MarkerFootClickListener implements View.OnClickListener {

    public final YQMarkerInfoView view;

    public MarkerFootClickListener(YQMarkerInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.activity, YQInfoReportActivity.class);
        intent.putExtra("key_entity_1", view.deptInfo.getDeptName());
        intent.putExtra("key_entity_2", new Gson().toJson(view.infoList));
        view.activity.startActivity(intent);
    }
}
