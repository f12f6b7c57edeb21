package report;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.ui.service.report.ReportManageActivity;
import com.rk.android.dongchangfu.ui.service.report.entity.ReportType;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.List;

import app.callback.StringResultCallback;
import app.json.CommonHelper;
import app.util4.ToastUtils2;
import retrofit2.Call;

/**
 * 报告周期类型 请求：结果填入报告管理页的列表。
 */
public class ReportTypeRequest extends RetrofitUtil_String {

    public final ReportManageActivity activity;

    public ReportTypeRequest(ReportManageActivity activity, Activity context, boolean showProgress) {
        super(context, showProgress);
        this.activity = activity;
    }

    public void sendRequest(Call<String> call) {
        sendRequest(call, new StringResultCallback() {
            @Override
            public void failed(String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils2.showShortToast(message);
                }
            }

            @Override
            public void success(String object) {
                DataResult_<List<ReportType>> result = CommonHelper.fromJsonType(object,
                        new TypeToken<DataResult_<List<ReportType>>>() {
                        }.getType());
                if (result == null || result.getData() == null || result.getData().size() == 0) {
                    ToastUtils2.showShortToast("暂无数据");
                    return;
                }
                activity.adapter.setNewData(result.getData());
            }
        });
    }
}
