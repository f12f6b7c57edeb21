package com.rk.android.dongchangfu.ui.service.zhcc;

import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.row;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screens that nothing opens, as the launcher's start opens them: the old entry form and its street picker. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    @Test
    public void theOldFormStartsAndItsStreetPickerSwitchesToTownships() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        XxlrActivity form = screens.open(XxlrActivity.class, null);
        assertFalse(form.isFinishing());
        assertTrue("提交 has room below the problems", form.findViewById(R.id.btnSubmit).getHeight() > 0);
        SelectStreetActivity streets = screens.open(SelectStreetActivity.class, null);
        RecyclerView list = streets.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        streets.findViewById(R.id.rbTab2).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("侯营镇", ((TextView) row(list, 0).findViewById(R.id.nameTV)).getText().toString());
    }

    @Test
    public void aPullOnTheStreetPickerEnds() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        SelectStreetActivity streets = screens.open(SelectStreetActivity.class, null);
        SmartRefreshLayout refresh = streets.findViewById(R.id.refreshLayout);
        waitFor(() -> ((RecyclerView) streets.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        assertTrue(refresh.autoRefresh());
        waitFor(() -> !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
    }
}
