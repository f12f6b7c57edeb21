package listener;

import android.view.View;

import app.map.handlers.MonthPickerDialog;
import com.rk.android.dongchangfu.ui.service.eseyy.YueBaoNewActivity;

/**
 * 月份选择“确定”：选中的年月写入月报填报页。
 */
public class MonthConfirmListener implements View.OnClickListener {

    public final YueBaoNewActivity activity;
    public final MonthPickerDialog dialog;

    public MonthConfirmListener(YueBaoNewActivity activity, MonthPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.yearMonth = dialog.getSelectedDate();
        activity.timeTV.setText(activity.yearMonth);
        dialog.dismiss();
    }
}
