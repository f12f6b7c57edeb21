package report;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.ui.service.report.ReportOperateActivity;
import com.rk.android.dongchangfu.ui.service.report.entity.BussType;
import com.rk.android.library.entity.DataResult_;

import java.util.List;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;

/**
 * 业务类型列表：结果填入运营报告首页的宫格。
 */
public class BussTypeCallback implements StringResultCallback {

    public final ReportOperateActivity activity;

    public BussTypeCallback(ReportOperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.showShortToast(message);
        }
    }

    @Override
    public void success(String object) {
        DataResult_<List<BussType>> result = CommonHelper.fromJsonType(object,
                new TypeToken<DataResult_<List<BussType>>>() {
                }.getType());
        if (result == null || result.getData() == null || result.getData().size() == 0) {
            ToastUtils2.showShortToast("暂无数据");
            return;
        }
        activity.adapter.setNewData(result.getData());
    }
}
