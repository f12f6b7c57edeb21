package com.rk.android.module_yingji.ui;

import static com.rk.android.module_yingji.YingJiScreens.answer;
import static com.rk.android.module_yingji.YingJiScreens.confirm;
import static com.rk.android.module_yingji.YingJiScreens.item;
import static com.rk.android.module_yingji.YingJiScreens.pick;
import static com.rk.android.module_yingji.YingJiScreens.tap;
import static com.rk.android.module_yingji.YingJiScreens.toast;
import static com.rk.android.module_yingji.YingJiScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.YingJiScreens;
import com.rk.android.module_yingji.ui.event.SafeCheckRecordActivity;
import com.rk.android.module_yingji.ui.event.entity.EventRecord;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;
import com.rk.android.module_yingji.ui.newui.SafeCheckTableActivity;
import com.rk.android.module_yingji.ui.newui.SafeHomeFragment;
import com.rk.android.module_yingji.ui.newui.SafeMainActivity;
import com.rk.android.module_yingji.ui.view.CheckTableItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Inspecting an enterprise (执法检查): quick photos and check tables, and the records they leave. */
@RunWith(RobolectricTestRunner.class)
public class InspectionTest {
    private YingJiScreens screens;

    @Before
    public void start() throws Exception {
        screens = new YingJiScreens();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    /** In the enterprise picker the caller opened, picks the enterprise of that name. */
    private void chooseEnterprise(android.app.Activity caller, String name) throws InterruptedException {
        SelectEntActivity picker = screens.forResult(caller, SelectEntActivity.class);
        waitFor(() -> picker.entListAdapter.getData().size() == 3);
        for (int i = 0; i < picker.entListAdapter.getData().size(); i++) {
            if (name.equals(((YjEnt) picker.entListAdapter.getItem(i)).getEntName())) item(picker.entListAdapter, i);
        }
        answer(picker, caller);
    }

    /** The first rows of 检查记录. */
    private EventRecord.ExamineRecordBean latestRecord(SafeMainActivity main) throws InterruptedException {
        tap(((SafeHomeFragment) main.fragmentList.get(0)).tvHistory);
        SafeCheckRecordActivity records = screens.next(main, SafeCheckRecordActivity.class);
        waitFor(() -> records.listAdapter.getData().size() > 0);
        return records.listAdapter.getData().get(0).getExamineRecord();
    }

    private static void save(SafeSuperviseReportActivity report) {
        tap(report.findViewById(R.id.rightTv1));
        confirm();
    }

    @Test
    public void aQuickPhotoInspectionRefusesEmptyFieldsAndSendsItsHazardToConfirmation() throws Exception {
        SafeMainActivity main = screens.enterAsStaff("zhangwei", "gov123");
        tap(((SafeHomeFragment) main.fragmentList.get(0)).tvSnapshot);
        SafeSuperviseReportActivity report = screens.next(main, SafeSuperviseReportActivity.class);
        save(report);
        assertEquals("企业名称不能为空", toast());

        tap(report.tvEntName);
        chooseEnterprise(report, "鲁西仓储物流有限公司");
        assertEquals("鲁西仓储物流有限公司", report.tvEntName.getText().toString());
        tap(report.findViewById(R.id.llLawPeople));
        SelectLawPeopleActivity people = screens.forResult(report, SelectLawPeopleActivity.class);
        waitFor(() -> people.peopleAdapter.getData().size() == 3);
        View row = new View(people);
        row.setId(R.id.llLayout);
        people.peopleAdapter.getOnItemChildClickListener().onItemChildClick(people.peopleAdapter, row, 0);
        people.peopleAdapter.getOnItemChildClickListener().onItemChildClick(people.peopleAdapter, row, 2);
        tap(people.findViewById(R.id.rightTv1));
        answer(people, report);
        assertEquals(2, report.rummagerAdapter.getData().size());

        report.edtCheckContent.setText("仓库消防通道检查");
        tap(report.rbNo);
        assertEquals(View.VISIBLE, report.llNoAccord.getVisibility());
        save(report);
        assertEquals("请选择隐患类别", toast());
        tap(report.tvDangerType);
        waitFor(() -> YingJiScreens.listed("消防安全"));
        pick("消防安全");
        report.edtDangerDesc.setText("消防通道堆放杂物");
        tap(report.tvFixType);
        waitFor(() -> YingJiScreens.listed("责令限期整改"));
        pick("责令限期整改");
        save(report);
        assertEquals("请选择限期整改时间", toast());
        tap(report.tvFixTime);
        confirm();
        YingJiScreens.picture("site.png");
        item(report.fileAdapter, 0);
        screens.choosePicture(report);
        waitFor(() -> !report.image.isEmpty());
        save(report);
        assertEquals("上报成功", toast());
        assertTrue(report.isFinishing());

        // The hazard it found waits for the staff of the enterprise's grid, with its photo.
        EventRecord.ExamineRecordBean found = latestRecord(main);
        assertEquals("鲁西仓储物流有限公司", found.getCompanyName());
        assertEquals("仓库消防通道检查", found.getExamineContent());
        assertEquals("张伟,陈静", found.getRummagerName());
        assertEquals("0", found.getExamineType());
    }

    @Test
    public void aPictureDeletedBeforeSavingIsNotSentWithTheHazard() throws Exception {
        SafeMainActivity main = screens.enterAsStaff("zhangwei", "gov123");
        tap(((SafeHomeFragment) main.fragmentList.get(0)).tvSnapshot);
        SafeSuperviseReportActivity report = screens.next(main, SafeSuperviseReportActivity.class);
        tap(report.tvEntName);
        chooseEnterprise(report, "东昌化工有限公司");
        report.edtCheckContent.setText("危化品仓库检查");
        report.edtDangerDesc.setText("灭火器过期");
        tap(report.rbNo);
        tap(report.tvDangerType);
        waitFor(() -> YingJiScreens.listed("消防安全"));
        pick("消防安全");
        tap(report.tvFixType);
        waitFor(() -> YingJiScreens.listed("立即整改"));
        pick("立即整改");
        YingJiScreens.picture("site.png");
        item(report.fileAdapter, 0);
        screens.choosePicture(report);
        waitFor(() -> !report.image.isEmpty());
        View delete = new View(report);
        delete.setId(R.id.ivDelete);
        report.fileAdapter.getOnItemChildClickListener().onItemChildClick(report.fileAdapter, delete, 0);
        confirm();
        save(report);
        assertEquals("上报成功", toast());

        tap(((SafeHomeFragment) main.fragmentList.get(0)).tvHistory);
        SafeCheckRecordActivity records = screens.next(main, SafeCheckRecordActivity.class);
        waitFor(() -> records.listAdapter.getData().size() > 0);
        assertEquals("灭火器过期", records.listAdapter.getData().get(0).getExamineTrouble().getTroubleDescribe());
        assertEquals("", records.listAdapter.getData().get(0).getExamineTrouble().getPic());
    }

    @Test
    public void aCheckTableAsksStaffForTheEnterpriseAndReportsTheFailedItems() throws Exception {
        SafeMainActivity main = screens.enterAsStaff("zhangwei", "gov123");
        SafeHomeFragment home = (SafeHomeFragment) main.fragmentList.get(0);
        // Leaving the enterprise picker closes the check table.
        tap(home.tvCheckTable);
        SafeCheckTableActivity left = screens.next(main, SafeCheckTableActivity.class);
        SelectEntActivity picker = screens.forResult(left, SelectEntActivity.class);
        picker.onBackPressed();
        answer(picker, left);
        assertTrue(left.isFinishing());

        tap(home.tvCheckTable);
        SafeCheckTableActivity table = screens.next(main, SafeCheckTableActivity.class);
        chooseEnterprise(table, "东昌化工有限公司");
        waitFor(() -> table.checkTableViews.size() == 1);
        assertEquals("东昌化工有限公司", table.tvTitle.getText().toString());
        CheckTableItemView stored = table.checkTableViews.get(0).checkTableItemViews.get(0);
        assertEquals("危化品分类存放", stored.tvItemName.getText().toString());
        tap(stored.rbNoAccord);
        tap(stored.tvDangerType);
        waitFor(() -> YingJiScreens.listed("危化品储存"));
        pick("危化品储存");
        stored.edtDangerDesc.setText("氧化剂与可燃物同库存放");
        // An item left untouched counts as 符合 and shows so, below the one before.
        CheckTableItemView untouched = table.checkTableViews.get(0).checkTableItemViews.get(1);
        assertTrue(untouched.rbYes.isChecked());
        assertTrue(untouched.getTop() >= stored.getBottom());
        tap(table.btnCommit);
        confirm();
        assertEquals("提交成功", toast());
        assertTrue(table.isFinishing());

        EventRecord.ExamineRecordBean found = latestRecord(main);
        assertEquals("东昌化工有限公司", found.getCompanyName());
        assertEquals("危化品分类存放", found.getExamineContent());
        assertEquals("1", found.getExamineType());
    }
}
