/*
 * Relays results to a DayReportView on this handler's looper thread. Codes 100081 and 100082 each
 * first post a new 100261 message to the view's own handler when that handler exists. Only 100081
 * also carries a List in obj, which goes to showDayReports.
 */
package app.map.handlers;

import android.os.Handler;
import android.os.Message;

import com.rk.android.dongchangfu.ui.view.DayReportView;

import java.util.List;

public class DayReportHandler extends Handler {

    public final DayReportView dayReportView;

    public DayReportHandler(DayReportView dayReportView) {
        this.dayReportView = dayReportView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100081:
                // A null view handler skips only this relay, so the data below is still shown.
                if (dayReportView.handler != null) {
                    Message m = new Message();
                    m.what = 100261;
                    dayReportView.handler.sendMessage(m);
                }
                List days = (List) msg.obj;
                dayReportView.showDayReports(days);
                break;
            case 100082:
                if (dayReportView.handler != null) {
                    Message m = new Message();
                    m.what = 100261;
                    dayReportView.handler.sendMessage(m);
                }
                break;
            default:
                break;
        }
    }
}
