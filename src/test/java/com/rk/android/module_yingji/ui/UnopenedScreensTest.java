package com.rk.android.module_yingji.ui;

import static com.rk.android.module_yingji.YingJiScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.rk.android.module_yingji.YingJiScreens;
import com.rk.android.module_yingji.entity.IssueTypeBean;
import com.rk.android.module_yingji.entity.MenuBean;
import com.rk.android.module_yingji.ui.ent.EntDetailActivity;
import com.rk.android.module_yingji.ui.ent.EntInspectionHisActivity;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;
import com.rk.android.module_yingji.ui.event.EventAllActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The safety screens that nothing in the app opens, started with the extras their code reads. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {
    private YingJiScreens screens;

    @Before
    public void start() throws Exception {
        screens = new YingJiScreens();
        screens.enterAsStaff("zhangwei", "gov123");
    }

    @After
    public void close() {
        screens.closeAll();
    }

    private static Intent to(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void eventStatisticsAllEventsAndTheIssueTypesShowWhatTheRecordsHold() throws Exception {
        SafeEventStatisticsActivity statistics = screens.open(SafeEventStatisticsActivity.class, null);
        waitFor(() -> statistics.tvAllTotal.getText().length() > 0 && statistics.barChart.getData() != null);
        assertEquals("4", statistics.tvAllTotal.getText().toString());

        EventAllActivity all = screens.open(EventAllActivity.class, to(EventAllActivity.class).putExtra("key_entity", new MenuBean("全部")));
        waitFor(() -> all.listAdapter.getData().size() > 0);
        assertEquals(6, all.listAdapter.getData().size());

        SelectIssueTypeActivity issues = screens.open(SelectIssueTypeActivity.class, null);
        waitFor(() -> issues.adapter.getData().size() == 3);
        YingJiScreens.item(issues.adapter, 1);
        assertEquals("灭火器过期", ((IssueTypeBean) shadowOf(issues).getResultIntent().getSerializableExtra("key_entity")).getQuestion());
    }

    @Test
    public void theEnterpriseDetailShowsTheEnterpriseAndOpensItsInspections() throws Exception {
        YjEnt ent = new Gson().fromJson(StubServer.get().records().first("yingji_enterprises", "id", "3"), YjEnt.class);
        EntDetailActivity detail = screens.open(EntDetailActivity.class, to(EntDetailActivity.class).putExtra("ent_detail", ent));
        assertEquals("鲁西仓储物流有限公司", detail.entNameTV.getText().toString());
        assertEquals("企业编号：YJ0003", detail.entNOTV.getText().toString());
        assertEquals("停产", detail.entStatusTypeTV.getText().toString());
        detail.entDetailItemSGV.performItemClick(null, 1, 1);
        EntInspectionHisActivity history = screens.next(detail, EntInspectionHisActivity.class);
        waitFor(() -> history.inspectionAdapter.getData().size() == 1);
        assertEquals("鲁西仓储物流有限公司", history.inspectionAdapter.getData().get(0).getCompName());
    }
}
