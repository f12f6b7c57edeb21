/*
 * Handles the result of loading YQInfoBean items for YQInfoReportActivity. A non-empty list fills
 * the activity's contentAdapter and adds a footer whose submit button uses ReportSubmitListener.
 * An error message is shown as a short toast.
 */
package eltalin;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.eltalin.YQInfoReportActivity;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQInfoBean;
import com.rk.android.library.entity.DataResult_;

import java.util.List;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

public class YQInfoCallback implements DataCallback<List<YQInfoBean>> {

    public final YQInfoReportActivity activity;

    public YQInfoCallback(YQInfoReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(String errorMsg) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils2.showShortToast(errorMsg);
        }
    }

    @Override
    public void success(DataResult_<List<YQInfoBean>> param) {
        // A null result, null data or an empty list changes nothing, so no footer or submit button
        // appears.
        if (param != null && param.getData() != null && param.getData().size() > 0) {
            activity.contentAdapter.setNewData(param.getData());
            BaseQuickAdapter adapter = activity.contentAdapter;
            View footView = activity.getLayoutInflater().inflate(R.layout.layout_report_yq_foot, null);
            footView.findViewById(R.id.btnSubmit).setOnClickListener(new ReportSubmitListener(activity));
            adapter.setFooterView(footView);
        }
    }
}
