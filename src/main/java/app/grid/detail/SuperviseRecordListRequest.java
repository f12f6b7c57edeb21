/*
 * Request type for a list of SuperviseRecord. The constructor passes only activity and isLoading
 * to the base class and does not keep the fragment it is given.
 */
package app.grid.detail;

import android.app.Activity;

import com.rk.android.library.http.RetrofitUtil_Data;
import com.rk.android.module.grid.entity.SuperviseRecord;
import com.rk.android.module.grid.ui.detail.DetailsFragment;

import java.util.List;

/**
 * 获取台账记录
 */
public class SuperviseRecordListRequest extends RetrofitUtil_Data<List<SuperviseRecord>> {

    public SuperviseRecordListRequest(DetailsFragment fragment, Activity activity, boolean isLoading) {
        super(activity, isLoading);
    }

}
