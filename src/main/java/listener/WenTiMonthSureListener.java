package listener;

import android.view.View;

import app.map.handlers.MonthPickerDialog;
import com.rk.android.dongchangfu.ui.service.eseyy.WenTiFragment;

/**
 * 月份选择“确定”：按选中的年月重新加载问题列表。
 */
public class WenTiMonthSureListener implements View.OnClickListener {

    public final WenTiFragment fragment;
    public final MonthPickerDialog dialog;

    public WenTiMonthSureListener(WenTiFragment fragment, MonthPickerDialog dialog) {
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
