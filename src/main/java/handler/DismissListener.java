package handler;

import android.widget.PopupWindow;

import com.rk.android.dongchangfu.ui.service.eltalin.adapter.YQInfoReportValueAdapter;

/**
 * Restores the window's full opacity when the department picker closes.
 */
public class DismissListener implements PopupWindow.OnDismissListener {

    public final YQInfoReportValueAdapter adapter;

    public DismissListener(YQInfoReportValueAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismiss() {
        adapter.setWindowAlpha(1f);
    }
}
