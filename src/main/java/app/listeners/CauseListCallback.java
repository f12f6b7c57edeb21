/*
 * Parses a JSON array of Cause records from a string result and passes them to the grid selector
 * activity's adapter. If parsing yields null, the adapter is left untouched, and failures do
 * nothing.
 */
package app.listeners;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.Cause;
import com.rk.android.dongchangfu.ui.yyyd.EntGridSelectorActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class CauseListCallback implements StringResultCallback {
    public final EntGridSelectorActivity gridActivity;

    public CauseListCallback(EntGridSelectorActivity gridActivity) {
        this.gridActivity = gridActivity;
    }

    @Override
    public void success(String result) {
        Cause[] causes = CommonHelper.fromJsonClass(result, Cause[].class);
        if (causes != null) {
            // The result is copied into an ArrayList because Arrays.asList returns a fixed-size
            // view.
            ArrayList<Cause> list = new ArrayList<>(Arrays.asList(causes));
            this.gridActivity.adapter.setData(list);
        }
    }

    @Override
    public void failed(String error) {

    }
}
