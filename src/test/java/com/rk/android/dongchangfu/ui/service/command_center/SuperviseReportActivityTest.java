package com.rk.android.dongchangfu.ui.service.command_center;

import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.next;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.open;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.showPage;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.tap;
import static com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterNewActivity;
import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterSuperviseFragment;
import com.rk.android.dongchangfu.ui.service.command_center_new.entity.CommandCenterTask;
import com.rk.android.dongchangfu.ui.service.ecological.ToolsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

/** 督察上报 from the 督察 page: each field checked in turn, a photo uploaded, the report in the supervise list. */
@RunWith(RobolectricTestRunner.class)
public class SuperviseReportActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    static void refusedWith(SuperviseReportActivity report, String toast) {
        report.btn_report.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Picks the item at this position in the list dialog that the field opened. */
    static void choose(int position) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.map.handlers.ItemPickerDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        list.performItemClick(null, position, position);
    }

    static boolean listed(CommandCenterSuperviseFragment supervise) {
        for (CommandCenterTask t : supervise.adapter.getData()) if ("建材市场门前渣土撒漏".equals(t.getTaskName())) return true;
        return false;
    }

    @Test
    public void aReportNeedsEveryFieldAndAPhotoThenItIsUploadedAndListed() throws Exception {
        CommandCenterNewActivity center = open();
        CommandCenterSuperviseFragment supervise = showPage(center, 3);
        waitFor(() -> supervise.adapter.getData().size() == 11);
        center.rlOperate.performClick();
        SuperviseReportActivity report = next(center, SuperviseReportActivity.class);

        refusedWith(report, "请选择专项信息！");
        report.tvSpecial.performClick();
        choose(0);
        assertEquals("大气污染防治专项督察", report.tvSpecial.getText().toString());
        refusedWith(report, "请选择办理单位！");
        report.tvEnt.performClick();
        choose(1);
        assertEquals("城管", report.tvEnt.getText().toString());
        refusedWith(report, "请输入标题！");
        report.etEventTitle.setText("建材市场门前渣土撒漏");
        refusedWith(report, "取证信息不能为空！");

        // The add tile → 现场取证 → the picture from the system's chooser.
        report.gridview.performItemClick(null, 0, 0);
        ToolsActivity tools = next(report, ToolsActivity.class);
        tools.findViewById(R.id.tv_photo).performClick();
        Intent chooser = shadowOf(report).getNextStartedActivityForResult().intent;
        File photo = new File(report.getCacheDir(), "site.png");
        Files.copy(Paths.get(StubServer.DIR, "pages", "command_evidence.png"), photo.toPath());
        shadowOf(report).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(2, report.reportMediaAdapter.getCount());

        report.btn_report.performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject event = StubServer.get().records().first("command_tasks", "taskName", "建材市场门前渣土撒漏");
        assertEquals("3", event.get("taskEndtype").getAsString());
        String evidence = event.getAsJsonArray("xcqz").get(0).getAsJsonObject().get("fujianPath").getAsString();
        assertTrue(evidence, evidence.startsWith(StubServer.get().url("media") + "upload/"));

        // Back on the 督察 page, 待督查 lists it.
        tap(supervise.commonTab, "待督查");
        waitFor(() -> listed(supervise));
        assertTrue(listed(supervise));
        assertEquals(11, supervise.adapter.getData().size());
    }
}
