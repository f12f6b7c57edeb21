package listener;

import android.view.View;

import app.map.handlers.MonthPickerDialog;
import com.rk.android.dongchangfu.ui.service.eseyy.WenTiFragment;

/**
 * 月份选择“取消”：关闭对话框。
 */
public class WenTiMonthCancelListener implements View.OnClickListener {

    public final WenTiFragment fragment;
    public final MonthPickerDialog dialog;

    public WenTiMonthCancelListener(WenTiFragment fragment, MonthPickerDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
