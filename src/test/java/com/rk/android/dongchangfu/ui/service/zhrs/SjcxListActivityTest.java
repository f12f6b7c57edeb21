package com.rk.android.dongchangfu.ui.service.zhrs;

import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.choose;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.row;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 事件查询 of 智慧人社: every event; the filter sheet narrows them by enterprise name and state. */
@RunWith(RobolectricTestRunner.class)
public class SjcxListActivityTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    @Test
    public void theFilterSheetNarrowsTheEventsByNameAndState() throws Exception {
        screens = new ZhccScreens("liuyang", "zhcc123");
        SjcxListActivity query = screens.open(SjcxListActivity.class, null);
        RecyclerView list = query.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        query.findViewById(R.id.rightTv1).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvState).performClick();
        choose(5, 4);
        sheet.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("东昌府区润泽洗浴中心 已办结", ((TextView) row(list, 0).findViewById(R.id.tvName)).getText() + " "
                + ((TextView) row(list, 0).findViewById(R.id.tvState)).getText());

        query.findViewById(R.id.rightTv1).performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvClear).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        query.findViewById(R.id.rightTv1).performClick();
        sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edtName)).setText("东昌府区");
        sheet.findViewById(R.id.btnSearch).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
