/*
 * Click listener that calls doSubmit on the given YQInfoReportActivity; YQInfoCallback attaches it
 * to the submit button in the list footer.
 */
package eltalin;

import android.view.View;

import com.rk.android.dongchangfu.ui.service.eltalin.YQInfoReportActivity;

public class ReportSubmitListener implements View.OnClickListener {

    public final YQInfoReportActivity activity;

    public ReportSubmitListener(YQInfoReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doSubmit();
    }
}
