/*
 * Handles the reply to an operator-list request for DetailsFragment and writes the result into
 * pendingOperatorList. On success it replaces that list with the returned operators. When reload
 * is true it then opens the operator dialog on them. On failure it shows the server message, or a
 * fallback string when there is none.
 */
package app.grid.detail;

import android.app.Activity;
import android.text.TextUtils;

import app.util4.ToastUtils2;

import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.OperatorInfo;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.rk.android.module.grid.ui.detail.DetailsFragment;

import java.util.List;

/**
 * 获取操作流转人
 */
public class OperatorListUpdateCallback extends RetrofitUtil_Data<List<OperatorInfo>> {

    public final DetailsFragment fragment;
    public final Boolean reload;

    public OperatorListUpdateCallback(DetailsFragment fragment, Activity activity, boolean isLoading, Boolean reload) {
        super(activity, isLoading);
        this.fragment = fragment;
        this.reload = reload;
    }

    @Override
    public void failed(String message) {
        // A null or empty message falls back to the error_not_data string.
        ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? fragment.getString(R.string.error_not_data) : message);
    }

    @Override
    public void success(DataResult<List<OperatorInfo>> result) {
        // The list is cleared first so it holds only this reply and does not build up repeats
        // across requests.
        fragment.pendingOperatorList.clear();
        fragment.pendingOperatorList.addAll(result.getData());
        // reload is a boxed Boolean, so a null value throws NullPointerException when it is
        // unboxed here.
        if (reload) {
            fragment.showOperatorDialog(fragment.pendingOperatorList);
        }
    }
}
