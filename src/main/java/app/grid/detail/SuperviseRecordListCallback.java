/*
 * Handles the record-list reply by taking only the first record and asking
 * DetailsFragment.requestEventDetails to load its details by id. A null reply, null data or an
 * empty list goes to failed instead, which shows error_no_data.
 */
package app.grid.detail;

import com.rk.android.library.entity.DataResult_;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.SuperviseRecord;
import com.rk.android.module.grid.ui.detail.DetailsFragment;

import app.callback.DataCallback;
import app.util4.ToastUtils2;

import java.util.List;

public class SuperviseRecordListCallback implements DataCallback<List<SuperviseRecord>> {

    public final DetailsFragment fragment;

    public SuperviseRecordListCallback(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void failed(String message) {
        ToastUtils2.showShortToast(fragment.getResources().getString(R.string.error_no_data));
    }

    @Override
    public void success(DataResult_<List<SuperviseRecord>> result) {
        if (result == null || result.getData() == null || result.getData().size() <= 0) {
            failed(fragment.getResources().getString(R.string.error_no_data));
            return;
        }
        // Records after index 0 are ignored.
        SuperviseRecord record = result.getData().get(0);
        DetailsFragment.requestEventDetails(fragment, record.getId());
    }
}
