/*
 * Fills the report fragment's adapter with report types ordered by their sort value; a null or
 * empty response leaves the adapter as it was.
 */
package alrolio;

import android.text.TextUtils;

import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQReportType;
import com.rk.android.dongchangfu.ui.service.eltalin.fragment.EltaLinReportFragment;
import com.rk.android.library.entity.DataResult_;

import java.util.Collections;
import java.util.List;

import app.callback.DataCallback;

import app.util4.ToastUtils2;

public class EltaLinReportTypeCallback implements DataCallback<List<YQReportType>> {
    public final EltaLinReportFragment fragment;

    public EltaLinReportTypeCallback(EltaLinReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void failed(String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtils2.showShortToast(msg);
    }

    @Override
    public void success(DataResult_<List<YQReportType>> result) {
        // An empty list is ignored rather than clearing the adapter.
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            List<YQReportType> temp = result.getData();
            // Sorts the response list in place, ascending; sort values 3, 1, 2 display as 1, 2, 3,
            // and Integer.compare avoids subtraction overflow.
            Collections.sort(temp, (o1, o2) -> Integer.compare(o1.getReportTypeSort(), o2.getReportTypeSort()));
            fragment.adapter.setNewData(temp);
        }
    }
}
