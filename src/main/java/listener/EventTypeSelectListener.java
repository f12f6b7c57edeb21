package listener;

import com.rk.android.module.grid.ui.EventReportActivity;

import app.grid.dialog.CommonListDialog;

/**
 * 事件上报页选中事件类型：记下类型编码并显示名称
 */
public class EventTypeSelectListener implements CommonListDialog.CommonListItemListener {

    public final EventReportActivity activity;

    public EventTypeSelectListener(EventReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, String name, String code) {
        try {
            activity.eventSourceType = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        activity.tvReportType.setText(name);
    }
}
