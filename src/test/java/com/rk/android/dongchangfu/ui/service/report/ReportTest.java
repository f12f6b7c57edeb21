package com.rk.android.dongchangfu.ui.service.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.ui.base.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.fileselect.SelectedFileManager;
import app.nav.UserSession;
import stubserver.StubServer;

/** 运营报告: business lines → report cycles → the reports of a month → a file; adding and deleting a report. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void signIn() throws Exception {
        testsupport.FreshApp.start();
        testsupport.FreshApp.signIn("zhangwei", "gov123");
    }

    /** A finger's tap on the row: the lists take their clicks from touches (OnItemClickListener). */
    static void tap(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.getChildCount() > position);
        View row = list.getChildAt(position);
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The day reports of 住建, from the service tile 119 as RenriToFragment opens it. */
    static ReportManageActivity openManage() throws InterruptedException {
        Menu tile = null;
        for (Menu top : new Gson().fromJson(UserSession.getControl(), Menu[].class)) {
            if ("1".equals(top.getBh())) for (Menu m : top.getList()) if ("119".equals(m.getBh())) tile = m;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportOperateActivity.class).putExtra("key_entity", tile);
        ReportOperateActivity lines = Robolectric.buildActivity(ReportOperateActivity.class, intent).setup().get();
        waitFor(() -> lines.adapter.getItemCount() == 3);
        tap(lines.recyclerView, 1);
        ReportManageActivity manage = next(lines, ReportManageActivity.class);
        assertEquals("住建", manage.bussType.getBussTypeName());
        waitFor(() -> manage.adapter.getItemCount() == 3);
        return manage;
    }

    static ReportListActivity openDayReports(ReportManageActivity manage) throws InterruptedException {
        tap(manage.recyclerView, 0);
        ReportListActivity list = next(manage, ReportListActivity.class);
        waitFor(() -> list.adapter.getData().size() > 0);
        return list;
    }

    @Test
    public void theMonthsDayReportsListAndTheFileOpensInTheViewer() throws Exception {
        ReportListActivity list = openDayReports(openManage());
        assertEquals("2026年 第12月", list.tvOperate.getText().toString());
        assertEquals(2, list.adapter.getData().size());
        assertEquals("2026-12-15", list.adapter.getData().get(0).getTypeNameStart());

        list.onItemClick(list.adapter, null, 0);
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("2026年12月15日", viewer.getStringExtra("browser_title"));
        String url = viewer.getStringExtra("browser_url");
        assertTrue(url.startsWith(StubServer.get().url("portal") + "operationpage/file_viewer/web/index.html?"));
        assertTrue(url.contains("suffix=pdf&src=http://127.0.0.1:18765/media/pages/report-zj-20261215.pdf"));

        // the viewer page that the browser loads shows the report's title and its file
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        String body = new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(body.contains("<title>智慧东昌运营分析住建日报~2026年12月15日</title>"));
        assertTrue(body.contains(">report-zj-20261215.pdf</a>"));
    }

    @Test
    public void anotherMonthReplacesTheListAndThePageAfterTheLastKeepsIt() throws Exception {
        ReportListActivity list = openDayReports(openManage());
        list.refreshLayout.finishRefresh();
        list.onLoadMore(list.refreshLayout);
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.adapter.getData().size());

        java.util.Calendar november = java.util.Calendar.getInstance();
        november.set(2026, 10, 30);
        list.onPicked(0, november.getTimeInMillis());
        waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals("2026-11-30", list.adapter.getData().get(0).getTypeNameStart());
    }

    @Test
    public void aPullUpPastTheLastReportEndsItsLoad() throws Exception {
        ReportListActivity list = openDayReports(openManage());
        View v = list.refreshLayout;
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 0, 0));
        assertTrue(list.refreshLayout.isLoading());
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(list.refreshLayout.isLoading());
    }

    @Test
    public void anAddedReportNeedsTypePeriodAndFileAndIsListed() throws Exception {
        ReportManageActivity manage = openManage();
        manage.findViewById(com.rk.android.dongchangfu.R.id.rightImg).performClick();
        ReportAddActivity add = next(manage, ReportAddActivity.class);
        waitFor(() -> add.typeAdapter.getItemCount() == 3);
        add.findViewById(com.rk.android.dongchangfu.R.id.btnSubmit).performClick();
        assertEquals("请选择报告类型", ShadowToast.getTextOfLatestToast());

        tap(add.rvType, 0);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        waitFor(() -> today.equals(add.tvTime.getText().toString()));
        add.findViewById(com.rk.android.dongchangfu.R.id.btnSubmit).performClick();
        assertEquals("请选择报告文件", ShadowToast.getTextOfLatestToast());

        // the file picker hands back the chosen file
        add.findViewById(com.rk.android.dongchangfu.R.id.llAddFile).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("住建日报", ".pdf");
        Files.write(file.toPath(), "%PDF-1.4".getBytes());
        // as the picker's list builds it: the full path as its name
        SelectedFileManager.getInstance().selectedFiles.add(app.nav.AppUtils2.buildFileInfo(file));
        SelectedFileManager.getInstance().selectedFiles.add(app.nav.AppUtils2.buildFileInfo(File.createTempFile("住建周报", ".docx")));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent());
        SelectedFileManager.getInstance().selectedFiles.clear();
        // a file chosen by mistake goes with its row's 删除
        waitFor(() -> add.rvFile.getChildCount() == 2);
        View delete = add.rvFile.getChildAt(1).findViewById(com.rk.android.dongchangfu.R.id.ivDelete);
        assertTrue("删除 has room", delete.getHeight() > 0);
        delete.performClick();
        assertEquals(1, add.fileAdapter.getData().size());

        add.findViewById(com.rk.android.dongchangfu.R.id.btnSubmit).performClick();
        waitFor(add::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> saved = StubServer.get().records().where("report_files", "typeNameStart", today);
        assertEquals(1, saved.size());
        assertEquals("2", saved.get(0).get("bussType").getAsString());

        ReportListActivity list = openDayReports(manage);
        waitFor(() -> list.adapter.getData().size() == 3);
        assertEquals(today, list.adapter.getData().get(0).getTypeNameStart());
    }

    @Test
    public void aLongPressWithTheDeleteRightRemovesTheReport() throws Exception {
        ReportListActivity list = openDayReports(openManage());
        list.onItemLongClick(list.adapter, null, 1);
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        waitFor(() -> list.adapter.getData().size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(StubServer.get().records().all("report_files").stream().anyMatch(r -> "2026-12-14".equals(r.get("typeNameStart").getAsString())));
    }
}
