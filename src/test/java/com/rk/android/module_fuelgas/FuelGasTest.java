package com.rk.android.module_fuelgas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.rk.android.module_yingji.YingJiScreens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.dongchangfu.ui.service.RenriToFragment;
import com.rk.android.library.entity.MenuEntity;
import com.rk.android.module_fuelgas.entity.GasCompany;
import com.rk.android.module_fuelgas.ui.FuelMainActivity;
import com.rk.android.module_fuelgas.ui.manage.InfoReportActivity;
import com.rk.android.module_fuelgas.ui.manage.IssueDetailsActivity;
import com.rk.android.module_fuelgas.ui.manage.IssueListActivity;
import com.rk.android.module_fuelgas.ui.manage.RectifyActivity;
import com.rk.android.module_fuelgas.ui.manage.RectifyDetailActivity;
import com.rk.android.module_fuelgas.ui.manage.SafeCheckActivity;
import com.rk.android.module_fuelgas.ui.manage.SafeCheckAddActivity;
import com.rk.android.module_fuelgas.ui.manage.SafeCheckDetailActivity;
import com.rk.android.module_fuelgas.ui.manage.SafeCheckListActivity;
import com.rk.android.module_fuelgas.ui.manage.SafeManageFragment;
import com.rk.android.module_fuelgas.ui.manage.AddIssueActivity;
import com.rk.android.module_fuelgas.ui.manage.SafeCheckContentActivity;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckProject;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckUnit;
import com.rk.android.dongchangfu.video_camera.RecordVideoActivity;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckList;
import com.rk.android.module_fuelgas.ui.manage.report.NaturalGasFragment;
import com.rk.android.module_yingji.YingJiScreens;
import com.rk.android.module_yingji.entity.LawUser;
import com.rk.android.module_fuelgas.ui.task.TaskDetailsActivity;
import com.rk.android.module_fuelgas.ui.task.TaskFragment;
import com.rk.android.module_fuelgas.ui.task.TaskListFragment;
import com.rk.android.module_fuelgas.ui.map.FuelMapFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** 燃气监管 as the service menu opens it (code 124), its map, tasks, yearly reports, safety checks, rectifications and issues. */
@RunWith(RobolectricTestRunner.class)
public class FuelGasTest {
    private YingJiScreens screens;

    @Before
    public void freshApp() throws Exception {
        screens = new YingJiScreens();
    }

    @After
    public void closeAll() {
        screens.closeAll();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return screens.open(type, intent);
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        return screens.next(from, type);
    }

    /** Makes the stand-in answer 500 on this back end's path until the switch it returns is set to false. */
    private static java.util.concurrent.atomic.AtomicBoolean down(String base, String path) {
        java.util.concurrent.atomic.AtomicBoolean down = new java.util.concurrent.atomic.AtomicBoolean(true);
        StubServer.get().routeFirst(base, path, r -> {
            if (!down.get()) return StubServer.PASS;
            r.status(500);
            return "down";
        });
        return down;
    }

    /** The latest toast's text; utilcode's ToastUtils shows its message in a view of its own. */
    private static String toast() {
        android.widget.Toast shown = ShadowToast.getLatestToast();
        if (shown == null || shown.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((android.widget.TextView) shown.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Signs in and taps the service tile 燃气监管 (RenriToFragment, code 124). */
    private FuelMainActivity enter(String user, String password) throws Exception {
        return tile(screens, user, password, "124", FuelMainActivity.class);
    }

    /** Signs in and taps the service tile of this code (RenriToFragment); the screen it opens. */
    public static <T extends Activity> T tile(YingJiScreens screens, String user, String password, String code, Class<T> type) throws Exception {
        testsupport.FreshApp.signIn(user, password);
        MainActivity main = screens.open(MainActivity.class, new Intent().putExtra("intent_auto_login", true));
        for (Fragment f : main.fragments) {
            if (!(f instanceof RenriToFragment)) continue;
            RenriToFragment tiles = (RenriToFragment) f;
            main.mViewPager.setCurrentItem(main.fragments.indexOf(f));
            testsupport.FreshApp.waitFor(() -> tiles.menuAdapter.getData().size() > 0);
            List<Menu> menus = tiles.menuAdapter.getData();
            int first = 0;
            while (!code.equals(menus.get(first).getBh())) first++;
            tiles.onItemClick(tiles.menuAdapter, null, first);
        }
        return screens.next(main, type);
    }

    private static List<String> menu(FuelMainActivity main) {
        List<String> names = new ArrayList<>();
        for (MenuEntity m : ((SafeManageFragment) main.fragmentList.get(1)).manageAdapter.getData()) names.add(m.getName());
        return names;
    }

    /** Opens an entry of the 安监管理 menu by its name. */
    private <T extends Activity> T manage(FuelMainActivity main, String name, Class<T> type) {
        SafeManageFragment fragment = (SafeManageFragment) main.fragmentList.get(1);
        fragment.manageAdapter.getOnItemClickListener().onItemClick(fragment.manageAdapter, null, menu(main).indexOf(name));
        return next(main, type);
    }

    /** Taps the add tile of the screen, takes a photo in the capture screen (the device camera answers) and uses it. */
    private void takePhoto(Activity screen, com.rk.android.library.file_selector.adapter.AttachmentAdapter attachments) throws Exception {
        launcher.DeviceCamera.install(screen);
        // FileProvider keeps each authority's folders for the process; this test's app has folders of its own
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(android.support.v4.content.FileProvider.class, "sCache")).clear();
        YingJiScreens.item(attachments, attachments.getData().size() - 1);
        RecordVideoActivity camera = screens.forResult(screen, RecordVideoActivity.class);
        tap(camera.photoButton);
        launcher.DeviceCamera.answer(camera, shadowOf(camera).getNextStartedActivityForResult().intent);
        YingJiScreens.idle();
        tap(camera.playFragment.useButton);
        YingJiScreens.answer(camera, screen);
    }

    @Test
    public void theVerifyElementOfTheTileGatesReportsAndRectifications() throws Exception {
        assertEquals(java.util.Arrays.asList("信息上报", "安全检查", "事项整改", "问题登记"), menu(enter("zhangwei", "gov123")));
        closeAll();
        screens = new YingJiScreens();
        assertEquals(java.util.Arrays.asList("安全检查", "问题登记"), menu(enter("gaoyan", "gas123")));
    }

    @Test
    public void aClosedTaskLeavesTheToDoList() throws Exception {
        FuelMainActivity main = enter("zhangwei", "gov123");
        TaskFragment tasks = (TaskFragment) main.fragmentList.get(2);
        TaskListFragment todo = (TaskListFragment) tasks.fragmentList.get(0);
        testsupport.FreshApp.waitFor(() -> todo.listAdapter.getData().size() == 2);
        todo.onItemClick(todo.listAdapter, null, 0);
        TaskDetailsActivity details = next(main, TaskDetailsActivity.class);
        details.edtRemark.setText("保供措施到位");
        tap(details.btnSubmit);
        testsupport.FreshApp.waitFor(details::isFinishing);
        JsonObject task = StubServer.get().records().first("fuelgas_tasks", "operId", "ft1-op");
        assertEquals("1", task.getAsJsonObject("task").get("status").getAsString());
        assertEquals("保供措施到位", task.getAsJsonObject("task").get("remark").getAsString());
        testsupport.FreshApp.waitFor(() -> todo.listAdapter.getData().size() == 1);
        assertEquals("液化气钢瓶抽检", todo.listAdapter.getData().get(0).getTask().getTaskName());
    }

    @Test
    public void aTaskClosedWithATakenPhotoKeepsThePhoto() throws Exception {
        FuelMainActivity main = enter("zhangwei", "gov123");
        TaskListFragment todo = (TaskListFragment) ((TaskFragment) main.fragmentList.get(2)).fragmentList.get(0);
        testsupport.FreshApp.waitFor(() -> todo.listAdapter.getData().size() == 2);
        todo.onItemClick(todo.listAdapter, null, 0);
        TaskDetailsActivity details = next(main, TaskDetailsActivity.class);
        takePhoto(details, details.attachmentAdapter);
        tap(details.btnSubmit);
        testsupport.FreshApp.waitFor(details::isFinishing);
        JsonObject task = StubServer.get().records().first("fuelgas_tasks", "operId", "ft1-op").getAsJsonObject("task");
        assertTrue(String.valueOf(task.get("subFileUrl")), task.get("subFileUrl").toString().contains(".jpg"));
    }

    @Test
    public void aYearlyReportNeedsItsYearAndIsFiledForTheChosenCompany() throws Exception {
        InfoReportActivity report = manage(enter("zhangwei", "gov123"), "信息上报", InfoReportActivity.class);
        NaturalGasFragment gas = (NaturalGasFragment) report.fragments.get(0);
        tap(gas.getView().findViewById(R.id.btnSubmit));
        assertEquals("请选择年度", toast());
        report.onPicked(InfoReportActivity.DATE_WHAT_YEAR, System.currentTimeMillis());
        tap(gas.getView().findViewById(R.id.btnSubmit));
        assertEquals("请选择企业", toast());
        GasCompany company = new Gson().fromJson(StubServer.get().records().first("fuelgas_companies", "compId", "fc1"), GasCompany.class);
        tap(report.findViewById(R.id.llCheckEnt));
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("select", company));
        shadowOf(Looper.getMainLooper()).idle();
        gas.etJmgql.setText("1200.5");
        gas.etJmyhs.setText("3400.");
        tap(gas.getView().findViewById(R.id.btnSubmit));
        assertEquals("请输入正确的数字", toast());
        gas.etJmyhs.setText("3400");
        tap(gas.getView().findViewById(R.id.btnSubmit));
        testsupport.FreshApp.waitFor(() -> "上报成功".equals(toast()));
        assertEquals("上报成功", toast());
        JsonObject filed = StubServer.get().records().all("fuelgas_reports").get(0);
        assertEquals("fc1", filed.get("compId").getAsString());
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)), filed.get("recordYear").getAsString());
        assertEquals(1200.5, filed.get("residentSupply").getAsDouble(), 0);
    }

    @Test
    public void aSafetyCheckIsRefusedWithoutContentThenSavedWithItsTableItemsAndSubmitted() throws Exception {
        SafeCheckActivity checks = manage(enter("zhangwei", "gov123"), "安全检查", SafeCheckActivity.class);
        testsupport.FreshApp.waitFor(() -> checks.checkAdapter.getData().size() == 2);
        tap(checks.findViewById(R.id.ivAdd));
        SafeCheckAddActivity add = next(checks, SafeCheckAddActivity.class);
        tap(add.findViewById(R.id.btnNext));
        assertEquals("请输入检查内容", toast());
        add.etCheckContent.setText("冬季用气专项检查");
        add.tvStartTime.setText("2026-12-16 14:00");
        add.tvEndTime.setText("2026-12-16 16:00");
        add.selectCompany = new Gson().fromJson(StubServer.get().records().first("fuelgas_companies", "compId", "fc3"), GasCompany.class);
        add.tvCheckEnt.setText(add.selectCompany.getCompName());
        add.selectCheckList = new Gson().fromJson(StubServer.get().records().first("fuelgas_checklists", "exaId", "fe1"), CheckList.class);
        add.tvCheckForm.setText(add.selectCheckList.getExaName());
        add.etCheckPeople.setText("张伟");
        Thread.sleep(600);
        tap(add.findViewById(R.id.btnNext));
        testsupport.FreshApp.waitFor(() -> StubServer.get().records().first("fuelgas_checks", "qcName", "冬季用气专项检查") != null);
        JsonObject saved = StubServer.get().records().first("fuelgas_checks", "qcName", "冬季用气专项检查");
        assertEquals("fc3", saved.get("compId").getAsString());
        SafeCheckListActivity items = open(SafeCheckListActivity.class, new Intent(add, SafeCheckListActivity.class)
                .putExtra("entity", new Gson().fromJson(saved, com.rk.android.module_fuelgas.ui.manage.entity.SafeCheckInfo.class)));
        testsupport.FreshApp.waitFor(() -> items.projectAdapter.getData().size() == 3);
        assertEquals("安全管理制度", items.projectAdapter.getData().get(0).getProName());
        items.doRightTv1();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        testsupport.FreshApp.waitFor(() -> "巡检任务完成".equals(toast()));
        assertEquals("1", StubServer.get().records().first("fuelgas_checks", "qcName", "冬季用气专项检查").get("qcStatus").getAsString());
    }

    @Test
    public void theChosenInspectorsFillTheCheckPeople() throws Exception {
        SafeCheckActivity checks = manage(enter("zhangwei", "gov123"), "安全检查", SafeCheckActivity.class);
        tap(checks.findViewById(R.id.ivAdd));
        SafeCheckAddActivity add = next(checks, SafeCheckAddActivity.class);
        ArrayList<LawUser> people = new ArrayList<>();
        for (String name : new String[]{"张伟", "陈刚"}) {
            LawUser user = new LawUser();
            user.setUserName(name);
            people.add(user);
        }
        tap(add.findViewById(R.id.llCheckPeople));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("selects", people));
        assertEquals("张伟,陈刚", add.etCheckPeople.getText().toString());
    }

    @Test
    public void aCheckItemIsSavedWithItsResultAndATakenPhoto() throws Exception {
        JsonObject draft = StubServer.get().records().first("fuelgas_checks", "qcId", "2");
        SafeCheckListActivity items = open(SafeCheckListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeCheckListActivity.class)
                .putExtra("entity", new Gson().fromJson(draft, com.rk.android.module_fuelgas.ui.manage.entity.SafeCheckInfo.class)));
        testsupport.FreshApp.waitFor(() -> items.projectAdapter.getData().size() == 1);
        YingJiScreens.item(items.projectAdapter, 0);
        SafeCheckContentActivity content = next(items, SafeCheckContentActivity.class);
        assertEquals("钢瓶检验", content.tvCheckProject.getText().toString());
        tap(content.findViewById(R.id.rbNo));
        content.etCheckDescribe.setText("2 只钢瓶超期未检");
        takePhoto(content, content.attachmentAdapter);
        tap(content.btnSave);
        testsupport.FreshApp.waitFor(content::isFinishing);
        JsonObject saved = StubServer.get().records().first("fuelgas_results", "qcProId", "2-fp4");
        assertEquals(1, saved.get("exaStatus").getAsInt());
        assertEquals("2 只钢瓶超期未检", saved.get("proRemark").getAsString());
        assertTrue(saved.get("imgUrl1").getAsString().contains(".jpg"));
    }

    @Test
    public void aStoredPhotoDeletedForATakenOneIsSavedAsTheTakenOne() throws Exception {
        JsonObject result = new JsonObject();
        result.addProperty("qcProId", "2-fp4");
        result.addProperty("qcId", "2");
        result.addProperty("proId", "fp4");
        result.addProperty("exaStatus", 1);
        result.addProperty("proRemark", "2 只钢瓶超期未检");
        result.addProperty("imgUrl1", "[{\"url\":\"" + StubServer.get().url("gas.check") + "old.png\",\"fileName\":\"old\",\"extName\":\".png\"}]");
        StubServer.get().records().add("fuelgas_results", null, result);
        JsonObject draft = StubServer.get().records().first("fuelgas_checks", "qcId", "2");
        SafeCheckListActivity items = open(SafeCheckListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeCheckListActivity.class)
                .putExtra("entity", new Gson().fromJson(draft, com.rk.android.module_fuelgas.ui.manage.entity.SafeCheckInfo.class)));
        testsupport.FreshApp.waitFor(() -> items.projectAdapter.getData().size() == 1);
        YingJiScreens.item(items.projectAdapter, 0);
        SafeCheckContentActivity content = next(items, SafeCheckContentActivity.class);
        YingJiScreens.idle();
        tap(content.rvPhoto.getChildAt(0).findViewById(R.id.ivDelete));
        YingJiScreens.confirm();
        takePhoto(content, content.attachmentAdapter);
        tap(content.btnSave);
        testsupport.FreshApp.waitFor(content::isFinishing);
        String saved = StubServer.get().records().first("fuelgas_results", "qcProId", "2-fp4").get("imgUrl1").getAsString();
        assertTrue(saved, saved.contains(".jpg") && !saved.contains("old.png"));
    }

    @Test
    public void aRectificationIsAssignedThenApprovedAndMovesToDone() throws Exception {
        RectifyActivity list = manage(enter("zhangwei", "gov123"), "事项整改", RectifyActivity.class);
        testsupport.FreshApp.waitFor(() -> list.listAdapter.getData().size() == 2);
        // 待指派 (11): the rectifier is chosen, the rectification waits for rectifying (12).
        list.listAdapter.getOnItemClickListener().onItemClick(list.listAdapter, null, 0);
        RectifyDetailActivity assign = next(list, RectifyDetailActivity.class);
        assertEquals(View.VISIBLE, assign.llRectifyPeople.getVisibility());
        tap(assign.btnSubmit);
        assertEquals("请指派整改人", toast());
        Thread.sleep(600);
        LawUser chen = new LawUser();
        chen.setId("u3001");
        chen.setUserName("陈刚");
        ArrayList<LawUser> people = new ArrayList<>();
        people.add(chen);
        tap(assign.llRectifyPeople);
        shadowOf(assign).receiveResult(shadowOf(assign).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("selects", people));
        assertEquals("陈刚", assign.tvRectifyPeople.getText().toString());
        tap(assign.btnSubmit);
        testsupport.FreshApp.waitFor(assign::isFinishing);
        JsonObject fr1 = StubServer.get().records().first("fuelgas_rectify", "rectifyId", "fr1");
        assertEquals("12", fr1.get("statusCode").getAsString());
        assertEquals("[\"u3001\"]", fr1.get("handlers").toString());
        // 待审批 (120): approved, it leaves the to-do list for the done list.
        testsupport.FreshApp.waitFor(() -> "fr2".equals(list.listAdapter.getData().get(list.listAdapter.getData().size() - 1).getRectify().getRectifyId()));
        list.listAdapter.getOnItemClickListener().onItemClick(list.listAdapter, null, 1);
        RectifyDetailActivity approve = next(list, RectifyDetailActivity.class);
        assertEquals("审批整改信息", approve.tvTitle.getText().toString());
        tap(approve.findViewById(R.id.rbYes));
        approve.etApprovalDescribe.setText("演练记录齐全");
        Thread.sleep(600);
        tap(approve.btnSubmit);
        testsupport.FreshApp.waitFor(approve::isFinishing);
        assertEquals("7", StubServer.get().records().first("fuelgas_rectify", "rectifyId", "fr2").get("statusCode").getAsString());
        testsupport.FreshApp.waitFor(() -> list.listAdapter.getData().size() == 1);
        assertEquals("fr1", list.listAdapter.getData().get(0).getRectify().getRectifyId());
        list.commonTab.setCurrentTab(1);
        list.onTabSelect(1);
        testsupport.FreshApp.waitFor(() -> list.listAdapter.getData().size() == 2);
        assertEquals("fr2", list.listAdapter.getData().get(0).getRectify().getRectifyId());
    }

    @Test
    public void aRectifierSubmitsWithATakenPhotoAndTheRectificationWaitsForApproval() throws Exception {
        // 待整改 (12), as an assignment leaves it
        StubServer.get().records().first("fuelgas_rectify", "rectifyId", "fr1").addProperty("statusCode", "12");
        RectifyActivity list = manage(enter("zhangwei", "gov123"), "事项整改", RectifyActivity.class);
        testsupport.FreshApp.waitFor(() -> list.listAdapter.getData().size() == 2);
        list.listAdapter.getOnItemClickListener().onItemClick(list.listAdapter, null, 0);
        RectifyDetailActivity rectify = next(list, RectifyDetailActivity.class);
        assertEquals("提交整改信息", rectify.tvTitle.getText().toString());
        rectify.etRectifyDescribe.setText("已除锈并刷防腐漆");
        takePhoto(rectify, rectify.attachmentAdapter);
        assertEquals(1, rectify.attachmentAdapter.getData().get(0).getType());
        YingJiScreens.submit(rectify.btnSubmit);
        testsupport.FreshApp.waitFor(rectify::isFinishing);
        JsonObject fr1 = StubServer.get().records().first("fuelgas_rectify", "rectifyId", "fr1");
        assertEquals("120", fr1.get("statusCode").getAsString());
        JsonObject item = fr1.getAsJsonObject("rectify").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("已除锈并刷防腐漆", item.get("alterDescription").getAsString());
        assertTrue(item.get("alterImgUrl2").getAsString().contains(".jpg"));
    }

    @Test
    public void theDoneTabChosenWhileTheToDoTabLoadsListsTheDoneRectifications() throws Exception {
        java.util.concurrent.CountDownLatch answered = new java.util.concurrent.CountDownLatch(1);
        StubServer.get().routeFirst("fuelgas", "gas/rectify/page", r -> {
            if ("0".equals(r.param("status")) && answered.getCount() > 0) {
                Thread.sleep(1500);
                answered.countDown();
            }
            return StubServer.PASS;
        });
        RectifyActivity list = manage(enter("zhangwei", "gov123"), "事项整改", RectifyActivity.class);
        YingJiScreens.idle();
        list.commonTab.setCurrentTab(1);
        list.onTabSelect(1);
        answered.await(10, java.util.concurrent.TimeUnit.SECONDS);
        Thread.sleep(500);
        testsupport.FreshApp.waitFor(() -> list.listAdapter.getData().size() > 0);
        assertEquals(1, list.listAdapter.getData().size());
        assertEquals("fr3", list.listAdapter.getData().get(0).getRectify().getRectifyId());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theMapPanelOpensByItsHeaderAndShowsTheTappedCompanysRowsAlone() throws Exception {
        // the user lets the app locate the device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        FuelMainActivity main = enter("gaoyan", "gas123");
        FuelMapFragment map = (FuelMapFragment) main.fragmentList.get(0);
        testsupport.FreshApp.waitFor(() -> map.mapEntBean != null);
        List<com.baidu.mapapi.map.Marker> markers = new ArrayList<>();
        for (Object o : ReflectionHelpers.<List<?>>getField(map.baiduMap, "overlays")) if (o instanceof com.baidu.mapapi.map.Marker) markers.add((com.baidu.mapapi.map.Marker) o);
        map.onMarkerClick(markers.get(1));
        YingJiScreens.idle();
        // the second company's rows show on an opaque panel
        android.widget.ScrollView rows = (android.widget.ScrollView) map.infoFragment.getView();
        assertEquals(android.graphics.PixelFormat.OPAQUE, rows.getBackground().getOpacity());
        assertEquals("聊城液化气站", ((com.rk.android.module_fuelgas.ui.view.ContentItemView) rows.findViewById(R.id.itemEntName)).tvItemVal.getText().toString());
        // a finger drags the panel up by its header, then reads the last row
        int[] at = new int[2];
        map.tvAddress.getLocationInWindow(at);
        View window = main.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, at[0] + 10, at[1] + 10 - 70 * i, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, at[0] + 10, at[1] - 690, 0));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            map.sliding_layout.computeScroll();
        }
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, map.sliding_layout.getPanelState());
        rows.scrollTo(0, rows.getChildAt(0).getHeight());
        View last = rows.findViewById(R.id.itemRecord);
        last.getLocationInWindow(at);
        assertTrue(at[1] + " + " + last.getHeight() + " in " + window.getHeight(), at[1] + last.getHeight() <= window.getHeight());
        // its 视频监控's 灌装车间 (fv-201) plays in the app's player at the address the video platform gives
        map.rbVideo.performClick();
        shadowOf(main).clearNextStartedActivities();
        map.videoFragment.onItemClick(map.videoFragment.adapter, null, 0);
        testsupport.FreshApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("rtsp://127.0.0.1:18765/video/live/fv-201", shadowOf(main).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void aFailedLoadMoreOfIssuesAsksForTheSamePageAgain() throws Exception {
        String user = StubServer.get().records().all("fuelgas_issues").get(0).get("createId").getAsString();
        for (int i = 0; i < 20; i++) {
            JsonObject issue = new JsonObject();
            issue.addProperty("createId", user);
            issue.addProperty("queName", "巡查问题 " + i);
            issue.addProperty("updateTime", "2020-01-01 00:00:" + (10 + i));
            StubServer.get().records().add("fuelgas_issues", "issueId", issue);
        }
        java.util.concurrent.atomic.AtomicBoolean down = new java.util.concurrent.atomic.AtomicBoolean(true);
        StubServer.get().routeFirst("fuelgas", "gas/issue/page", r -> {
            if (!"2".equals(r.param("pageNum")) || !down.getAndSet(false)) return StubServer.PASS;
            r.status(500);
            return "down";
        });
        IssueListActivity issues = manage(enter("zhangwei", "gov123"), "问题登记", IssueListActivity.class);
        testsupport.FreshApp.waitFor(() -> issues.listAdapter.getData().size() == 20);
        ShadowToast.reset();
        issues.onLoadMore(issues.refreshLayout);
        testsupport.FreshApp.waitFor(() -> !down.get() && ShadowToast.getLatestToast() != null);
        issues.onLoadMore(issues.refreshLayout);
        testsupport.FreshApp.waitFor(() -> issues.listAdapter.getData().size() == 22);
        assertEquals(22, issues.listAdapter.getData().size());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void issuesListTheUsersOwnAndANewOneNeedsItsNameAndIsListedWithItsPhoto() throws Exception {
        IssueListActivity issues = manage(enter("zhangwei", "gov123"), "问题登记", IssueListActivity.class);
        testsupport.FreshApp.waitFor(() -> issues.listAdapter.getData().size() == 2);
        assertEquals("经营许可证即将到期", issues.listAdapter.getData().get(0).getDescription());
        tap(issues.findViewById(R.id.ivAdd));
        AddIssueActivity add = next(issues, AddIssueActivity.class);
        tap(add.findViewById(R.id.btnSave));
        assertEquals("请输入问题名称", toast());
        assertTrue(StubServer.get().records().all("fuelgas_issues").size() == 2);
        add.etQueName.setText("调压柜漏气");
        add.etSources.setText("日常巡查");
        tap(add.findViewById(R.id.llCheckEnt));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("select",
                new Gson().fromJson(StubServer.get().records().first("fuelgas_companies", "compId", "fc1"), GasCompany.class)));
        tap(add.findViewById(R.id.llCheckUnit));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("select",
                new Gson().fromJson("{unitId:fu2,unitName:设施设备}", CheckUnit.class)));
        tap(add.tvCheckProject);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("select",
                new Gson().fromJson(StubServer.get().records().first("fuelgas_projects", "proId", "fp3"), CheckProject.class)));
        testsupport.FreshApp.waitFor(() -> "现场检查".equals(add.tvCheckType.getText().toString()));
        add.etDescribe.setText("调压柜法兰处有燃气泄漏");
        takePhoto(add, add.attachmentAdapter);
        YingJiScreens.submit(add.findViewById(R.id.btnSave));
        testsupport.FreshApp.waitFor(add::isFinishing);
        testsupport.FreshApp.waitFor(() -> issues.listAdapter.getData().size() == 3);
        assertEquals("调压柜法兰处有燃气泄漏", issues.listAdapter.getData().get(0).getDescription());
        assertTrue(StubServer.get().records().first("fuelgas_issues", "queName", "调压柜漏气").get("imgUrl1").getAsString().contains(".jpg"));
        // its details show the photo, fetched from the stand-in
        issues.onItemClick(issues.listAdapter, null, 0);
        IssueDetailsActivity details = next(issues, IssueDetailsActivity.class);
        android.widget.ImageView photo = details.rvPhoto.getChildAt(0).findViewById(R.id.ivPicture);
        testsupport.FreshApp.waitFor(() -> photo.getDrawable() != null);
        assertTrue(photo.getHeight() > 0 && photo.getDrawable() != null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anIssueWhoseUploadFailsSaysSoAndGetsItsAddTileBack() throws Exception {
        java.util.concurrent.atomic.AtomicBoolean down = down("gas.issue", "");
        try {
            IssueListActivity issues = manage(enter("gaoyan", "gas123"), "问题登记", IssueListActivity.class);
            tap(issues.findViewById(R.id.ivAdd));
            AddIssueActivity add = next(issues, AddIssueActivity.class);
            add.etQueName.setText("调压柜漏气");
            add.etSources.setText("日常巡查");
            add.selectCompany = new Gson().fromJson(StubServer.get().records().first("fuelgas_companies", "compId", "fc1"), GasCompany.class);
            add.tvCheckEnt.setText(add.selectCompany.getCompName());
            add.tvCheckUnit.setText("设施设备");
            add.selectCheckProject = new Gson().fromJson(StubServer.get().records().first("fuelgas_projects", "proId", "fp3"), CheckProject.class);
            add.tvCheckProject.setText(add.selectCheckProject.getProName());
            add.etDescribe.setText("调压柜法兰处有燃气泄漏");
            takePhoto(add, add.attachmentAdapter);
            YingJiScreens.submit(add.findViewById(R.id.btnSave));
            testsupport.FreshApp.waitFor(() -> "上传失败".equals(toast()));
            assertEquals("上传失败", toast());
            assertTrue(!add.progressDialog.isShowing());
            assertEquals(0, add.attachmentAdapter.getData().get(add.attachmentAdapter.getData().size() - 1).getType());
        } finally {
            down.set(false);
        }
    }

    @Test
    public void theKeyboardsSearchKeyNarrowsTheItemsOfACheckAndOfItsDetail() throws Exception {
        SafeCheckActivity checks = manage(enter("zhangwei", "gov123"), "安全检查", SafeCheckActivity.class);
        testsupport.FreshApp.waitFor(() -> checks.checkAdapter.getData().size() == 2);
        int done = "1".equals(checks.checkAdapter.getData().get(0).getQcStatus()) ? 0 : 1;
        YingJiScreens.item(checks.checkAdapter, done);
        SafeCheckDetailActivity detail = next(checks, SafeCheckDetailActivity.class);
        SafeCheckListActivity items = open(SafeCheckListActivity.class, new Intent(checks, SafeCheckListActivity.class)
                .putExtra("entity", checks.checkAdapter.getData().get(done)));
        testsupport.FreshApp.waitFor(() -> detail.projectAdapter.getData().size() == 3 && items.projectAdapter.getData().size() == 3);
        for (android.widget.EditText search : new android.widget.EditText[]{detail.etSearch, items.etSearch}) {
            search.setText("应急");
            EditorInfo keyboard = new EditorInfo();
            search.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
        testsupport.FreshApp.waitFor(() -> detail.projectAdapter.getData().size() == 1 && items.projectAdapter.getData().size() == 1);
        assertEquals("应急预案", detail.projectAdapter.getData().get(0).getProName());
        assertEquals("应急预案", items.projectAdapter.getData().get(0).getProName());
    }

    @Test
    public void aSearchAfterTheUnitsFailedToLoadListsNoItems() throws Exception {
        java.util.concurrent.atomic.AtomicBoolean down = down("fuelgas", "gas/check/units");
        try {
            JsonObject draft = StubServer.get().records().first("fuelgas_checks", "qcId", "2");
            SafeCheckListActivity items = open(SafeCheckListActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeCheckListActivity.class)
                    .putExtra("entity", new Gson().fromJson(draft, com.rk.android.module_fuelgas.ui.manage.entity.SafeCheckInfo.class)));
            testsupport.FreshApp.waitFor(() -> ShadowToast.getLatestToast() != null);
            items.etSearch.setText("钢瓶");
            EditorInfo keyboard = new EditorInfo();
            items.etSearch.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
            YingJiScreens.idle();
            assertEquals(0, items.projectAdapter.getData().size());
        } finally {
            down.set(false);
        }
    }

    @Test
    public void anEditedCheckShowsItsUnitTypeAndTheTapOffersTheTypes() throws Exception {
        SafeCheckActivity checks = manage(enter("zhangwei", "gov123"), "安全检查", SafeCheckActivity.class);
        testsupport.FreshApp.waitFor(() -> checks.checkAdapter.getData().size() == 2);
        YingJiScreens.item(checks.checkAdapter, "2".equals(checks.checkAdapter.getData().get(0).getQcId()) ? 0 : 1);
        SafeCheckAddActivity edit = next(checks, SafeCheckAddActivity.class);
        testsupport.FreshApp.waitFor(() -> "供应站".equals(edit.tvEntType.getText().toString()));
        tap(edit.findViewById(R.id.llEntType));
        YingJiScreens.pick("燃气企业");
        YingJiScreens.confirm();
        assertEquals("燃气企业", edit.tvEntType.getText().toString());
    }
}
