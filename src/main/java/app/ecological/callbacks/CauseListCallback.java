/*
 * Parses a JSON array of causes from a string response and, when parsing yields an array, appends
 * the causes to the activity's cause list and opens the grid dialog over that list; failures are
 * ignored.
 */
package app.ecological.callbacks;

import java.util.ArrayList;
import java.util.Arrays;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

import com.rk.android.dongchangfu.entity.ecological.Cause;
import com.rk.android.dongchangfu.ui.service.ecological.event.AirReportActivity;

public class CauseListCallback implements StringResultCallback {

    public final AirReportActivity activity;

    public CauseListCallback(AirReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String response) {
        Cause[] causes = CommonHelper.fromJsonClass(response, Cause[].class);
        if (causes != null) {
            // Appends rather than replaces, so each successful response adds to the items already
            // held and the dialog shows the whole accumulated list.
            activity.causes.addAll(new ArrayList<>(Arrays.asList(causes)));
            activity.showGridDialog(activity.causes);
        }
    }

    @Override
    public void failed(String response) {
    }
}
