package com.rk.android.module_yingji.ui.event;

import static com.rk.android.module_yingji.YingJiScreens.confirm;
import static com.rk.android.module_yingji.YingJiScreens.item;
import static com.rk.android.module_yingji.YingJiScreens.pick;
import static com.rk.android.module_yingji.YingJiScreens.submit;
import static com.rk.android.module_yingji.YingJiScreens.tap;
import static com.rk.android.module_yingji.YingJiScreens.toast;
import static com.rk.android.module_yingji.YingJiScreens.type;
import static com.rk.android.module_yingji.YingJiScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.rk.android.module.grid.entity.BaGrid;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.YingJiScreens;
import com.rk.android.module_yingji.ui.event.entity.EventRecord;
import com.rk.android.module_yingji.ui.newui.SafeHomeFragment;
import com.rk.android.module_yingji.ui.newui.SafeMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.grid.dialog.TreeDialog;
import stubserver.StubServer;

/** The hazard tiles of the home tab and the workflow a hazard follows from confirmation to acceptance. */
@RunWith(RobolectricTestRunner.class)
public class HazardWorkflowTest {
    private YingJiScreens screens;

    @Before
    public void start() throws Exception {
        screens = new YingJiScreens();
    }

    @After
    public void close() {
        screens.closeAll();
    }

    /** The tile at position of the home tab: its task list, loaded. */
    private EventListActivity tile(SafeMainActivity main, int position) throws InterruptedException {
        SafeHomeFragment home = (SafeHomeFragment) main.fragmentList.get(0);
        item(home.taskMenuAdapter, position);
        EventListActivity list = screens.next(main, EventListActivity.class);
        waitFor(() -> !list.refreshLayout.isRefreshing());
        return list;
    }

    private EventDetailActivity detail(EventListActivity list, int position) throws InterruptedException {
        item(list.listAdapter, position);
        EventDetailActivity detail = screens.next(list, EventDetailActivity.class);
        waitFor(() -> detail.eventOperations != null && detail.progressAdapter.getData().size() > 0);
        return detail;
    }

    private static List<String> companies(EventListActivity list) {
        List<String> names = new ArrayList<>();
        for (EventRecord r : list.listAdapter.getData()) names.add(r.getExamineRecord().getCompanyName() + " " + r.getExamineRecord().getExamineContent());
        return names;
    }

    @Test
    public void aTileListsTheHazardsTheUserMayActOnInThatStateAndOpensOne() throws Exception {
        SafeMainActivity main = screens.enterAsStaff("zhangwei", "gov123");
        EventListActivity list = tile(main, 0);
        assertEquals("待确认", list.menu.getName());
        assertEquals(Arrays.asList("恒达建材有限公司 原料库房消防检查", "东昌化工有限公司 危化品分类存放"), companies(list));

        EventDetailActivity detail = detail(list, 0);
        assertEquals("原料库房灭火器压力不足", detail.tvHiddenDescribe.getText().toString());
        assertEquals("执法检查—随手拍", detail.tvSource.getText().toString());
        assertEquals("确认隐患整改", detail.tvConfirm.getText().toString());
        assertEquals("拒绝隐患整改", detail.tvRefuse.getText().toString());
        assertEquals("上报隐患", detail.progressAdapter.getData().get(0).getNodeDesc());
        // The hazards waiting for other people are not the staff member's tasks.
        assertEquals(0, tile(main, 1).listAdapter.getData().size());
    }

    @Test
    public void aHazardIsConfirmedRectifiedWithAPhotoAndAcceptedTileByTile() throws Exception {
        // The inspector confirms it and names the enterprise to rectify it.
        EventDetailActivity confirm = detail(tile(screens.enterAsStaff("zhangwei", "gov123"), 0), 0);
        tap(confirm.tvRectifyUnit);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TreeDialog);
        TreeDialog grids = (TreeDialog) ShadowDialog.getLatestDialog();
        BaGrid street = grids.grids.get(0).getChildList().get(0);
        grids.resultListener.onClick(null, street);
        assertEquals("道口铺街道网格", confirm.tvRectifyUnit.getText().toString());
        tap(confirm.tvRectifyPeople);
        waitFor(() -> YingJiScreens.listed("恒达建材有限公司"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).setSelectedIndices(new Integer[]{0});
        confirm();
        assertEquals("恒达建材有限公司", confirm.tvRectifyPeople.getText().toString());
        tap(confirm.tvRectifyMode);
        waitFor(() -> YingJiScreens.listed("责令限期整改"));
        pick("责令限期整改");
        tap(confirm.tvRectifyTime);
        confirm();
        type(confirm.etInput, "请尽快更换灭火器");
        submit(confirm.btnSubmit);
        assertEquals("提交成功", toast());
        assertTrue(confirm.isFinishing());

        // The enterprise sets its measures, then rectifies with a photo.
        SafeMainActivity ent = screens.enterAsEnterprise("hengda", "ent123");
        EventDetailActivity measures = detail(tile(ent, 1), 0);
        assertEquals("原料库房灭火器压力不足", measures.tvHiddenDescribe.getText().toString());
        submit(measures.btnSubmit);
        assertEquals("请输入意见", toast());
        type(measures.etInput, "更换原料库房全部灭火器");
        submit(measures.btnSubmit);
        assertEquals("提交成功", toast());

        YingJiScreens.picture("fire.png");
        EventDetailActivity rectify = detail(tile(ent, 2), 0);
        assertEquals("原料库房灭火器压力不足", rectify.tvHiddenDescribe.getText().toString());
        item(rectify.uploadAdapter, 0);
        rectify.onClick(rectify.popupWindow.getContentView().findViewById(R.id.btn_pick_photo));
        screens.choosePicture(rectify);
        assertEquals(2, rectify.uploadAdapter.getData().size());
        assertEquals(3, rectify.progressAdapter.getData().size());
        type(rectify.etInput, "已全部更换");
        submit(rectify.btnSubmit);
        assertEquals("提交成功", toast());

        // The inspector sees the rectification with its photo; a no-pass needs a reason, a pass closes it.
        SafeMainActivity staff = screens.enterAsStaff("zhangwei", "gov123");
        EventDetailActivity accept = detail(tile(staff, 3), 0);
        assertEquals("原料库房灭火器压力不足", accept.tvHiddenDescribe.getText().toString());
        assertEquals(4, accept.progressAdapter.getData().size());
        assertEquals("已全部更换", accept.progressAdapter.getData().get(3).getOperList().get(0).getContent());
        assertEquals(1, accept.progressAdapter.getData().get(3).getOperList().get(0).getFlInstanceAttachs().size());
        submit(accept.btnNoPass);
        assertEquals("请输入意见", toast());
        submit(accept.btnSubmit);
        assertEquals("提交成功", toast());
        EventListActivity closed = tile(staff, 4);
        assertEquals("恒达建材有限公司 原料库房消防检查", companies(closed).get(0));
        EventDetailActivity done = detail(closed, 0);
        assertEquals(View.GONE, done.llHandleContent.getVisibility());
        assertEquals(5, done.progressAdapter.getData().size());
    }

    @Test
    public void confirmingNeedsTheTimeAndTheRectifierAndAHandledTaskIsRefused() throws Exception {
        EventListActivity list = tile(screens.enterAsStaff("zhangwei", "gov123"), 0);
        EventDetailActivity first = detail(list, 0);
        EventDetailActivity second = detail(list, 0);

        submit(first.btnSubmit);
        assertEquals("请选择整改时间", toast());
        tap(first.tvRectifyPeople);
        assertEquals("请先选择整改单位!", toast());
        tap(first.tvRectifyTime);
        confirm();
        submit(first.btnSubmit);
        assertEquals("请选择整改人", toast());

        // Refusing needs a reason and closes the hazard; the same task opened before is then refused.
        tap(first.tvRefuse);
        assertEquals(View.GONE, first.llRectifyContent.getVisibility());
        submit(first.btnSubmit);
        assertEquals("请输入意见", toast());
        type(first.etInput, "非本单位隐患");
        submit(first.btnSubmit);
        assertEquals("提交成功", toast());
        tap(second.tvRefuse);
        type(second.etInput, "重复提交");
        submit(second.btnSubmit);
        assertEquals("该任务已处理", toast());
        assertTrue(!second.isFinishing());
    }

    @Test
    public void theCheckRecordsAppendTheNextPage() throws Exception {
        for (int i = 0; i < 10; i++) {
            JsonObject copy = StubServer.get().records().first("yingji_hazards", "id", "6").deepCopy();
            copy.remove("id");
            StubServer.get().records().add("yingji_hazards", "id", copy);
        }
        SafeMainActivity main = screens.enterAsStaff("zhangwei", "gov123");
        tap(((SafeHomeFragment) main.fragmentList.get(0)).tvHistory);
        SafeCheckRecordActivity records = screens.next(main, SafeCheckRecordActivity.class);
        waitFor(() -> records.listAdapter.getData().size() == 10);
        records.onLoadMore(records.refreshLayout);
        waitFor(() -> records.listAdapter.getData().size() != 10);
        assertEquals(16, records.listAdapter.getData().size());
    }

    @Test
    public void aTaskClosedMeanwhileOpensAndItsSubmitIsRefused() throws Exception {
        EventListActivity list = tile(screens.enterAsStaff("zhangwei", "gov123"), 0);
        JsonObject closed = new JsonObject();
        closed.addProperty("statusCode", "7");
        StubServer.get().records().update("yingji_hazards", "instanceId", list.listAdapter.getData().get(0).getInstanceId(), closed);
        item(list.listAdapter, 0);
        EventDetailActivity detail = screens.next(list, EventDetailActivity.class);
        waitFor(() -> detail.eventOperations != null);
        submit(detail.btnSubmit);
        assertEquals("获取操作失败", toast());
    }

    @Test
    public void aFailedAcceptanceGoesBackToRectificationAndTheRecordsOpenReadOnly() throws Exception {
        SafeMainActivity main = screens.enterAsStaff("zhangwei", "gov123");
        EventDetailActivity accept = detail(tile(main, 3), 0);
        assertEquals("东昌化工有限公司", accept.tvHiddenEnt.getText().toString());
        type(accept.etInput, "防火堤仍有裂缝");
        submit(accept.btnNoPass);
        assertEquals("提交成功", toast());
        assertEquals(0, tile(main, 3).listAdapter.getData().size());

        // 检查记录: the hazards the user took part in, each opened in its current state without actions.
        SafeHomeFragment home = (SafeHomeFragment) main.fragmentList.get(0);
        tap(home.tvHistory);
        SafeCheckRecordActivity records = screens.next(main, SafeCheckRecordActivity.class);
        waitFor(() -> records.listAdapter.getData().size() > 0);
        int rectifying = -1;
        for (int i = 0; i < records.listAdapter.getData().size(); i++) {
            if ("ev5".equals(records.listAdapter.getData().get(i).getExamineRecord().getEventId())) rectifying = i;
        }
        item(records.listAdapter, rectifying);
        EventDetailActivity readOnly = screens.next(records, EventDetailActivity.class);
        waitFor(() -> readOnly.progressAdapter.getData().size() > 0);
        assertEquals("待整改", readOnly.tvNewestStatus.getText().toString());
        assertEquals(View.GONE, readOnly.llHandleContent.getVisibility());
        assertNull(readOnly.eventOperations);
    }
}
