package app.grid.detail;

import android.app.Activity;
import android.text.TextUtils;

import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.ProgressDetails;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.rk.android.module.grid.ui.detail.ProgressFragment;

import java.util.List;

import app.util4.ToastUtils2;

/**
 * 获取事件处理进度，交给进度页显示
 */
public class ProgressRequest extends RetrofitUtil_Data<List<ProgressDetails>> {

    public final ProgressFragment fragment;

    public ProgressRequest(ProgressFragment fragment, Activity activity, boolean isLoading) {
        super(activity, isLoading);
        this.fragment = fragment;
    }

    @Override
    public void success(DataResult<List<ProgressDetails>> result) {
        ProgressFragment.showProgress(fragment, result.getData());
    }

    @Override
    public void failed(String message) {
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? fragment.getString(R.string.error_not_data) : message);
    }
}
