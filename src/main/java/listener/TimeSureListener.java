package listener;

import android.view.View;

import app.map.handlers.MonthPickerDialog;
import com.rk.android.dongchangfu.ui.service.eseyy.JinDuNewActivity;

/**
 * 月份选择“确定”：选中的年月写入进度填报页。
 */
public class TimeSureListener implements View.OnClickListener {

    public final JinDuNewActivity activity;
    public final MonthPickerDialog dialog;

    public TimeSureListener(JinDuNewActivity activity, MonthPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.yearMonth = dialog.getSelectedDate();
        activity.timeView.setText(activity.yearMonth);
        dialog.dismiss();
    }
}
