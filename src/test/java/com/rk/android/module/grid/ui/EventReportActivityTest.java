package com.rk.android.module.grid.ui;

import static com.rk.android.module.grid.ui.GridScreens.tap;
import static com.rk.android.module.grid.ui.GridScreens.tapInDialog;
import static com.rk.android.module.grid.ui.GridScreens.waitFor;
import static org.junit.Assert.assertEquals;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.rk.android.module.grid.entity.TaskInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Envelopes;
import stubserver.StubServer;

/** 事件上报 from the dashboard: the form, its checks, the photo, and the report in 我的上报. */
@RunWith(RobolectricTestRunner.class)
public class EventReportActivityTest extends GridScreens {
    private AirXunJianActivity dashboard;
    private EventReportActivity form;

    @Before
    public void openForm() throws Exception {
        dashboard = dashboard("zhaolei", "patrol123");
        dashboard.submitReportView.performClick();
        form = next(dashboard, EventReportActivity.class);
        waitFor(() -> form.eventSourceType != 0 && form.etAddress.length() > 0);
    }

    private void report() {
        form.btnReport.performClick();
    }

    private void chooseGrid() throws InterruptedException {
        form.tvGridName.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.grid.dialog.TreeDialog);
        tapInDialog("道口铺街道");
    }

    private void chooseCause() {
        form.tvCause.performClick();
        tapInDialog("露天焚烧");
        tapInDialog("确定");
    }

    @Test
    public void reportsAnEventWithAPhotoThatThenLeadsMyReports() throws Exception {
        assertEquals("巡查上报", form.tvReportType.getText().toString());
        form.edtTitle.setText("道口铺村北焚烧垃圾");
        form.lyReportType.performClick();
        tapInDialog("公众举报");
        assertEquals("公众举报", form.tvReportType.getText().toString());
        form.edtDescribe.setText("村北空地有人焚烧生活垃圾。");
        chooseGrid();
        chooseCause();
        assertEquals("道口铺街道", form.tvGridName.getText().toString());
        assertEquals("露天焚烧,", form.tvCause.getText().toString());

        // A photo from the device: the add tile, 从相册选择, one picture ticked.
        GridScreens.pictures(1);
        form.rvFile.findViewHolderForAdapterPosition(0).itemView.performClick();
        form.toolsPopup.pickPhotoButton.performClick();
        pickFirstPicture(form);
        assertEquals(2, form.fileList.size());

        report();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(form::isFinishing);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = StubServer.get().records().first("grid_events", "eventTitle", "道口铺村北焚烧垃圾");
        assertEquals("g12", saved.get("gridId").getAsString());
        assertEquals("2", saved.get("sourceCode").getAsString());
        assertEquals("露天焚烧", saved.get("eventCauses").getAsString());

        // 我的上报 lists it first, with its photo.
        waitFor(() -> "8".equals(dashboard.allCountView.getText().toString()));
        dashboard.myReportView.performClick();
        TasksMyActivity mine = next(dashboard, TasksMyActivity.class);
        waitFor(() -> mine.adapter.getData().size() == 4);
        TaskInfo first = mine.adapter.getData().get(0);
        assertEquals("道口铺村北焚烧垃圾", first.getEventTitle());
        assertEquals("待派遣", first.getCustomStatus().getStatusName());
        assertEquals(1, first.getEventImgPath().split(";").length);
        tap(mine.recyclerView, "道口铺村北焚烧垃圾");
        TaskDetailActivity detail = next(mine, TaskDetailActivity.class);
        assertEquals("道口铺村北焚烧垃圾", detail.taskInfo.getEventTitle());
    }

    @Test
    public void aLaterPageOfMyReportsWithoutDataKeepsTheList() throws Exception {
        boolean[] empty = {true};
        StubServer.get().routeFirst("grid", "grid/event/my/list",
                r -> empty[0] && "2".equals(r.param("pageNum", "")) ? Envelopes.data(null) : StubServer.PASS);
        try {
            dashboard.myReportView.performClick();
            TasksMyActivity mine = next(dashboard, TasksMyActivity.class);
            waitFor(() -> mine.adapter.getData().size() == 3);
            mine.onLoadMore(mine.refreshLayout);
            waitFor(() -> mine.pageNo == 1);
            assertEquals(3, mine.adapter.getData().size());
        } finally {
            empty[0] = false;
        }
    }

    @Test
    public void emptyFieldsAreRefusedInTheirOrder() throws Exception {
        report();
        assertEquals("请输入事件名称", ShadowToast.getTextOfLatestToast());
        form.edtTitle.setText("道口铺村北焚烧垃圾");
        report();
        assertEquals("请输入事件描述", ShadowToast.getTextOfLatestToast());
        form.edtDescribe.setText("村北空地有人焚烧生活垃圾。");
        report();
        assertEquals("请选择归属网格", ShadowToast.getTextOfLatestToast());
        chooseGrid();
        form.etAddress.setText("");
        report();
        assertEquals("请选择当前地址", ShadowToast.getTextOfLatestToast());
        form.etAddress.setText("道口铺村北");
        report();
        assertEquals("请选择疑似原因", ShadowToast.getTextOfLatestToast());
        chooseCause();
        report();
        assertEquals("现场取证信息不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(7, StubServer.get().records().all("grid_events").size());
    }
}
