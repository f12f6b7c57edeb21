package listener;

import android.view.View;

import app.map.handlers.MonthPickerDialog;
import com.rk.android.dongchangfu.ui.service.eseyy.JinDuNewActivity;

/**
 * 月份选择“取消”：关闭对话框。
 */
public class TimeCancelListener implements View.OnClickListener {

    public final JinDuNewActivity activity;
    public final MonthPickerDialog dialog;

    public TimeCancelListener(JinDuNewActivity activity, MonthPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
