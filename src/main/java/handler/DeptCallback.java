package handler;

import android.text.TextUtils;

import com.rk.android.dongchangfu.entity.Department;
import com.rk.android.dongchangfu.ui.service.eltalin.adapter.YQInfoReportValueAdapter;
import com.rk.android.library.entity.DataResult_;

import java.util.List;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

/**
 * Hands the department list to the report value adapter, which shows the sub-departments in its picker.
 */
public class DeptCallback implements DataCallback<List<Department>> {

    public final YQInfoReportValueAdapter adapter;

    public DeptCallback(YQInfoReportValueAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void success(DataResult_<List<Department>> dataResult) {
        if (dataResult != null && dataResult.getData() != null) {
            adapter.setSubDepartments(dataResult.getData());
        }
    }

    @Override
    public void failed(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils2.showShortToast(message);
        }
    }
}
