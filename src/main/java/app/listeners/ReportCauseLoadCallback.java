/*
 * Parses a JSON array of Cause records and appends them to the report activity's causes list, then
 * opens the grid picker with that list. If parsing yields null, nothing is shown, and failures do
 * nothing.
 */
package app.listeners;

import app.json.CommonHelper;
import app.callback.StringResultCallback;

import com.rk.android.dongchangfu.entity.ecological.Cause;
import com.rk.android.dongchangfu.ui.yyyd.EntReportActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class ReportCauseLoadCallback implements StringResultCallback {
    public final EntReportActivity activity;

    public ReportCauseLoadCallback(EntReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String result) {
        Cause[] causes = CommonHelper.fromJsonClass(result, Cause[].class);
        if (causes != null) {
            // Appends rather than replaces, so a second successful load adds duplicate entries to
            // causes.
            activity.causes.addAll(new ArrayList<>(Arrays.asList(causes)));
            this.activity.showGridPicker(activity.causes);
        }
    }

    @Override
    public void failed(String error) {

    }
}
