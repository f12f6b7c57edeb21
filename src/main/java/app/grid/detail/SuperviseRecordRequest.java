/*
 * Request type for a single SuperviseRecord. The constructor passes only activity and isLoading to
 * the base class and does not keep the fragment.
 */
package app.grid.detail;

import android.app.Activity;

import com.rk.android.library.http.RetrofitUtil_Data;
import com.rk.android.module.grid.entity.SuperviseRecord;
import com.rk.android.module.grid.ui.detail.DetailsFragment;

/**
 * 获取台账记录详情
 */
public class SuperviseRecordRequest extends RetrofitUtil_Data<SuperviseRecord> {

    public SuperviseRecordRequest(DetailsFragment fragment, Activity activity, boolean isLoading) {
        super(activity, isLoading);
    }
}
