package listener;

import android.view.View;

import app.map.handlers.MonthPickerDialog;
import com.rk.android.dongchangfu.ui.service.eseyy.YueBaoFragment;

/**
 * 月份选择“确定”：按选中的年月重新加载月报。
 */
public class YueBaoMonthSureListener implements View.OnClickListener {

    public final YueBaoFragment fragment;
    public final MonthPickerDialog dialog;

    public YueBaoMonthSureListener(YueBaoFragment fragment, MonthPickerDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.yearMonth = dialog.getSelectedDate();
        fragment.loadList(true);
        dialog.dismiss();
    }
}
