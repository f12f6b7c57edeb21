package listener;

import android.view.View;

import app.map.handlers.MonthPickerDialog;
import com.rk.android.dongchangfu.ui.service.eseyy.YueBaoFragment;

/**
 * 月份选择“取消”：关闭对话框。
 */
public class YueBaoMonthCancelListener implements View.OnClickListener {

    public final YueBaoFragment fragment;
    public final MonthPickerDialog dialog;

    public YueBaoMonthCancelListener(YueBaoFragment fragment, MonthPickerDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
