package com.rk.android.module_yingji;

import static com.rk.android.module_yingji.YingJiScreens.confirm;
import static com.rk.android.module_yingji.YingJiScreens.item;
import static com.rk.android.module_yingji.YingJiScreens.pick;
import static com.rk.android.module_yingji.YingJiScreens.tap;
import static com.rk.android.module_yingji.YingJiScreens.toast;
import static com.rk.android.module_yingji.YingJiScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rk.android.module_yingji.ui.SafeSuperviseReportActivity;
import com.rk.android.module_yingji.ui.ent.EntDetailBaseInfoActivity;
import com.rk.android.module_yingji.ui.event.EventListActivity;
import com.rk.android.module_yingji.ui.event.SafeCheckRecordActivity;
import com.rk.android.module_yingji.ui.event.entity.EventRecord;
import com.rk.android.module_yingji.ui.newui.SafeCheckTableActivity;
import com.rk.android.module_yingji.ui.newui.SafeHomeFragment;
import com.rk.android.module_yingji.ui.newui.SafeMainActivity;
import com.rk.android.module_yingji.ui.view.CheckTableItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The enterprise account in the safety module: its own enterprise only, its self-check going to the grid's staff. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseSelfCheckTest {
    private YingJiScreens screens;

    @Before
    public void start() throws Exception {
        screens = new YingJiScreens();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    private EventListActivity tile(SafeMainActivity main, int position) throws InterruptedException {
        item(((SafeHomeFragment) main.fragmentList.get(0)).taskMenuAdapter, position);
        EventListActivity list = screens.next(main, EventListActivity.class);
        waitFor(() -> !list.refreshLayout.isRefreshing());
        return list;
    }

    @Test
    public void theEnterpriseChecksItselfSeesOnlyItsOwnRecordsAndTheStaffConfirmsWhatItFound() throws Exception {
        SafeMainActivity main = screens.enterAsEnterprise("hengda", "ent123");
        SafeHomeFragment home = (SafeHomeFragment) main.fragmentList.get(0);
        // Its check table follows its own enterprise type; no enterprise is asked for.
        tap(home.tvCheckTable);
        SafeCheckTableActivity table = screens.next(main, SafeCheckTableActivity.class);
        waitFor(() -> table.checkTableViews.size() == 2);
        assertEquals("检查表", table.tvTitle.getText().toString());
        CheckTableItemView exit = table.checkTableViews.get(0).checkTableItemViews.get(0);
        assertEquals("消防通道畅通", exit.tvItemName.getText().toString());
        // Its two tables stand one under the other.
        assertTrue(table.checkTableViews.get(1).getTop() >= table.checkTableViews.get(0).getBottom());
        tap(exit.rbNoAccord);
        tap(exit.tvDangerType);
        waitFor(() -> YingJiScreens.listed("消防安全"));
        pick("消防安全");
        exit.edtDangerDesc.setText("消防通道被货物占用");
        tap(table.btnCommit);
        confirm();
        assertEquals("提交成功", toast());

        // 检查记录: the hazards of its own enterprise only, the new one first.
        tap(home.tvHistory);
        SafeCheckRecordActivity records = screens.next(main, SafeCheckRecordActivity.class);
        waitFor(() -> records.listAdapter.getData().size() > 0);
        assertEquals(4, records.listAdapter.getData().size());
        for (EventRecord r : records.listAdapter.getData()) assertEquals("恒达建材有限公司", r.getExamineRecord().getCompanyName());
        assertEquals("消防通道畅通", records.listAdapter.getData().get(0).getExamineRecord().getExamineContent());
        // Its quick photo and its file are of its own enterprise.
        tap(home.tvSnapshot);
        assertEquals("恒达建材有限公司", screens.next(main, SafeSuperviseReportActivity.class).tvEntName.getText().toString());
        item(home.infoMenuAdapter, 0);
        assertEquals("恒达建材有限公司", screens.next(main, EntDetailBaseInfoActivity.class).tvEntName.getText().toString());
        // What it found is not its own task to confirm, but the grid staff's.
        assertEquals(0, tile(main, 0).listAdapter.getData().size());
        EventListActivity staff = tile(screens.enterAsStaff("zhangwei", "gov123"), 0);
        assertEquals("消防通道畅通", staff.listAdapter.getData().get(0).getExamineRecord().getExamineContent());
    }
}
