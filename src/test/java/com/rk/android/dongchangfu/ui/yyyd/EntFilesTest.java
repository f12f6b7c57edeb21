package com.rk.android.dongchangfu.ui.yyyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PolluteType;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.entity.yyyd.EntInspection;
import com.rk.android.dongchangfu.entity.yyyd.EntOutport;
import com.rk.android.dongchangfu.ui.patrol.PatrolFragment;
import com.rk.android.dongchangfu.ui.patrol.PatrolScreens;
import com.rk.android.dongchangfu.ui.service.ecological.ReportHistoryActivity;
import com.rk.android.dongchangfu.ui.service.ecological.SelectPolluteTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import app.listeners.EntTypeDetailListener;
import app.listeners.OutportTypeSelectListener;
import app.map.handlers.ItemPickerDialog;
import stubserver.StubServer;

import static com.rk.android.module_yingji.YingJiScreens.confirm;
import static com.rk.android.module_yingji.YingJiScreens.idle;
import static com.rk.android.module_yingji.YingJiScreens.pick;
import static com.rk.android.module_yingji.YingJiScreens.tap;
import static com.rk.android.module_yingji.YingJiScreens.toast;

/** 一企一档 from the patrol hub's 污染源巡查: nearby enterprises, search, files, outlets, inspections, their histories. */
@RunWith(RobolectricTestRunner.class)
public class EntFilesTest extends PatrolScreens {

    /** The patrol user's 污染源巡查, on its list page once the enterprises near the device are there. */
    EntIndexActivity index() throws Exception {
        PatrolFragment home = patrolHome();
        // a user without a grid of his own in the session: the forms ask for one
        app.nav.UserSession.saveGridId(null);
        app.nav.UserSession.saveGridName(null);
        tile(home, "污染源巡查");
        EntIndexActivity index = next(EntIndexActivity.class);
        tap(index.findViewById(R.id.tabListTV));
        waitFor(() -> index.entAdapter.dataList.size() > 2);
        return index;
    }

    static List<String> names(EntIndexActivity index) {
        List<String> names = new ArrayList<>();
        for (Ent e : index.entAdapter.dataList) names.add(e.getEntName());
        return names;
    }

    /** Opens the screen the caller started (for a result or not). */
    <T extends Activity> T opened(Activity caller, Class<T> type) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(caller).getNextStartedActivityForResult();
            assertNotNull(type.getSimpleName() + " not started", started);
        } while (!type.getName().equals(started.intent.getComponent().getClassName()));
        return open(type, started.intent);
    }

    /** Hands the picker's answer back to the caller, as Android does when the picker finishes. */
    static void answer(Activity picker, Activity caller) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    /** The first view under root whose text is this. */
    static View text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void row(ListView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                // a row with its own listener takes the tap, else the list's item listener
                if (!list.getChildAt(i).performClick()) list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The enterprise's detail hub, opened from the list as a tap does. */
    EntDetailActivity detail(EntIndexActivity index, String name) {
        index.onItemClick(null, null, names(index).indexOf(name) + 1, 0);
        return opened(index, EntDetailActivity.class);
    }

    @Test
    public void theTabsStandOnTheBlueTitleBarWithTheListChosenAtTheStart() throws Exception {
        tile(patrolHome(), "污染源巡查");
        EntIndexActivity index = next(EntIndexActivity.class);
        int dark = index.getColor(R.color.colorTextPrimary), white = index.getColor(R.color.white);
        assertEquals(index.getColor(R.color.colorPrimary), ((ColorDrawable) ((View) index.tabMapTV.getParent()).getBackground()).getColor());
        assertEquals(dark, index.tabListTV.getCurrentTextColor());
        assertEquals(white, index.tabMapTV.getCurrentTextColor());
        tap(index.tabMapTV);
        assertEquals(white, index.tabListTV.getCurrentTextColor());
        assertEquals(1, index.vPager.getCurrentItem());
    }

    @Test
    public void nearbyEnterprisesComeNearestFirstAndTheTabsFilterThem() throws Exception {
        EntIndexActivity index = index();
        List<Ent> near = index.entAdapter.dataList;
        for (int i = 1; i < near.size(); i++) assertTrue(near.get(i - 1).getDis() <= near.get(i).getDis());
        assertEquals("昌盛金属制品有限公司", near.get(0).getEntName());
        assertTrue(names(index).contains("东昌化工有限公司"));
        // 散乱污 lists only those
        tap(index.findViewById(R.id.entSlwTV));
        waitFor(() -> names(index).contains("李庄废旧塑料加工点") && !names(index).contains("昌盛金属制品有限公司"));
        assertEquals(List.of("李庄废旧塑料加工点", "红星木器加工作坊"), names(index));
        // 更多: every enterprise of that kind, wherever it is
        tap(index.findViewById(R.id.moreTV));
        EntMoreListActivity more = opened(index, EntMoreListActivity.class);
        waitFor(() -> more.adapter.dataList.size() == 2);
        List<String> files = new java.util.ArrayList<>();
        for (Ent e : more.adapter.dataList) files.add(e.getEntName());
        assertEquals(List.of("红星木器加工作坊", "李庄废旧塑料加工点"), files);
    }

    @Test
    public void searchByNameNarrowsTheList() throws Exception {
        EntIndexActivity index = index();
        // the lists the page asked for (nearby, the map's) have answered: the search screen takes any that lands while it is open as its result
        okhttp3.Dispatcher calls = com.rk.android.dongchangfu.http.RequestUtil.getInstance().client.dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(android.os.Looper.getMainLooper()).isIdle());
        tap(index.findViewById(R.id.searchTabListTV));
        EntSearchActivity search = opened(index, EntSearchActivity.class);
        // the field has room beside its 搜索 button, so a finger can type in it
        assertTrue(search.searchET.getWidth() > 0);
        type(search, R.id.searchET, "金属");
        tap(search.findViewById(R.id.rightTV));
        waitFor(search::isFinishing);
        // the closed search screen is gone, as on a device, and no longer takes the nearby list's later answers
        org.greenrobot.eventbus.EventBus.getDefault().unregister(search);
        answer(search, index);
        waitFor(() -> names(index).size() == 1);
        assertEquals(List.of("昌盛金属制品有限公司"), names(index));
    }

    @Test
    public void anEnterpriseFileIsRefusedEmptyOrUnderATakenNameThenSavedAndListed() throws Exception {
        EntIndexActivity index = index();
        // the full form checks its required fields
        new EntTypeDetailListener(index).onSelection(null, null, 0, "普通污染源");
        EntDetailBaseInfoActivity full = opened(index, EntDetailBaseInfoActivity.class);
        tap(full.findViewById(R.id.rlOperateTxt));
        assertEquals("请填写企业名称", toast());

        new EntTypeDetailListener(index).onSelection(null, null, 1, "工地");
        EntSlwDetailBaseInfoActivity form = opened(index, EntSlwDetailBaseInfoActivity.class);
        tap(form.findViewById(R.id.entJcTV));
        EntNameCheckActivity check = opened(form, EntNameCheckActivity.class);
        type(check, R.id.searchET, "昌盛金属制品有限公司");
        tap(check.findViewById(R.id.rlOperateTxt));
        answer(check, form);
        tap(form.findViewById(R.id.rlOperateTxt));
        assertEquals("请填写经营地址", toast());
        type(form, R.id.entJyAdsET, "聊城市东昌府区古楼街道北关街3号");
        tap(form.findViewById(R.id.selectJyAdsIV));
        MapActivity map = opened(form, MapActivity.class);
        tap(map.findViewById(R.id.rlOperateTxt));
        answer(map, form);
        tap(form.findViewById(R.id.rlOperateTxt));
        assertEquals("请选择归属网格", toast());
        tap(form.findViewById(R.id.entGridTV));
        EntGridSelectorActivity grids = opened(form, EntGridSelectorActivity.class);
        waitFor(() -> measuredText(grids.listView.getRefreshableView(), "古楼街道第一网格"));
        row(grids.listView.getRefreshableView(), "古楼街道第一网格");
        answer(grids, form);
        // a name another enterprise holds is refused
        tap(form.findViewById(R.id.rlOperateTxt));
        assertEquals("企业名称已存在", toast());

        tap(form.findViewById(R.id.entJcTV));
        check = opened(form, EntNameCheckActivity.class);
        type(check, R.id.searchET, "北关街废品收购点");
        tap(check.findViewById(R.id.rlOperateTxt));
        answer(check, form);
        tap(form.findViewById(R.id.rlOperateTxt));
        assertEquals("保存成功", toast());
        JsonObject saved = StubServer.get().records().first("enterprises", "entName", "北关街废品收购点");
        assertEquals("1", saved.get("isSlw").getAsString());
        assertEquals("101", saved.get("gridId").getAsString());
        tap(index.findViewById(R.id.entSlwTV));
        waitFor(() -> names(index).contains("北关街废品收购点"));
    }

    @Test
    public void aFoundNameIsChosenByATapOnItsRow() throws Exception {
        EntIndexActivity index = index();
        new EntTypeDetailListener(index).onSelection(null, null, 1, "工地");
        EntSlwDetailBaseInfoActivity form = opened(index, EntSlwDetailBaseInfoActivity.class);
        tap(form.findViewById(R.id.entJcTV));
        EntNameCheckActivity check = opened(form, EntNameCheckActivity.class);
        type(check, R.id.searchET, "加工");
        ListView found = check.resultListView.getRefreshableView();
        waitFor(() -> measuredText(found, "红星木器加工作坊"));
        row(found, "红星木器加工作坊");
        assertEquals("红星木器加工作坊", check.selectedNameTV.getText().toString());
    }

    @Test
    public void aPullUpAddsTheNextPageOfFoundNames() throws Exception {
        // 101 names that hold the word: one page of 100 and one more
        for (int i = 1001; i <= 1101; i++) {
            JsonObject ent = new JsonObject();
            ent.addProperty("entCode", "TP" + i);
            ent.addProperty("entName", "批量企业" + i);
            StubServer.get().records().add("enterprises", null, ent);
        }
        EntNameCheckActivity check = open(EntNameCheckActivity.class, new Intent().putExtra("ent_detail", new Ent("", "批量企业")));
        waitFor(() -> check.adapter.getCount() == 100);
        check.onPullUpToRefresh(check.resultListView);
        waitFor(() -> check.adapter.getCount() == 101);
        assertEquals(101, check.adapter.getCount());
        assertEquals("批量企业1001", check.adapter.getItem(0).getEntName());
        assertEquals("批量企业1101", check.adapter.getItem(100).getEntName());
    }

    @Test
    public void anOutletIsAddedWithItsWayAndPollutant() throws Exception {
        EntIndexActivity index = index();
        EntDetailActivity detail = detail(index, "昌盛金属制品有限公司");
        detail.onItemClick(null, null, 1, 1);
        EntOutportActivity outports = opened(detail, EntOutportActivity.class);
        waitFor(() -> outports.adapter.dataList.size() == 2);
        tap(outports.findViewById(R.id.rlOperate));
        EntOutportDetailActivity outport = opened(outports, EntOutportDetailActivity.class);
        tap(outport.findViewById(R.id.rlOperateTxt));
        assertEquals("请填写排口名称", toast());
        type(outport, R.id.outportNameET, "2号废水排放口");
        tap(outport.findViewById(R.id.rlOperateTxt));
        assertEquals("请选择污染物类型", toast());
        new OutportTypeSelectListener(outport).onSelection(null, null, 0, "废水");
        tap(outport.findViewById(R.id.outportWayTV));
        ListView choices = outport.findViewById(R.id.outportLV);
        waitFor(() -> choices.getAdapter() != null && choices.getAdapter().getCount() == 3);
        row(choices, "直接进入江河湖库");
        tap(outport.findViewById(R.id.confirmBtn));
        tap(outport.findViewById(R.id.outportWrwTV));
        waitFor(() -> text(choices, "化学需氧量") != null || (choices.getAdapter() != null && choices.getAdapter().getCount() == 2 && measured(choices)));
        tap(text(choices, "化学需氧量"));
        tap(outport.findViewById(R.id.confirmBtn));
        tap(outport.findViewById(R.id.rlOperateTxt));
        waitFor(() -> outport.isFinishing());
        JsonObject saved = StubServer.get().records().first("yyyd_outports", "outportInfoName", "2号废水排放口");
        assertEquals("E371502005", saved.get("entCode").getAsString());
        assertEquals("直接进入江河湖库", saved.get("outPortWayName").getAsString());
        answer(outport, outports);
        waitFor(() -> outports.adapter.dataList.size() == 3);
    }

    @Test
    public void anOutletWithoutCoordinatesIsSavedWithoutThem() throws Exception {
        EntOutport stored = new EntOutport();
        stored.setOutportInfoName("3号废水排放口");
        stored.setPollTypeCode("0001");
        EntOutportDetailActivity outport = open(EntOutportDetailActivity.class, new Intent()
                .putExtra("ent_detail", new Ent("E371502005", "昌盛金属制品有限公司")).putExtra("ent_outport_detail", stored));
        tap(outport.findViewById(R.id.rlOperateTxt));
        waitFor(outport::isFinishing);
        JsonObject saved = StubServer.get().records().first("yyyd_outports", "outportInfoName", "3号废水排放口");
        assertEquals("", saved.get("yais").getAsString());
        assertEquals("", saved.get("xais").getAsString());
    }

    @Test
    public void aPhotoIsTakenOffANewOutletBeforeItIsSaved() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "outlet.jpg");
        Files.copy(new File("src/main/res/drawable/back_black.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        EntOutportDetailActivity outport = open(EntOutportDetailActivity.class, new Intent()
                .putExtra("ent_detail", new Ent("E371502005", "昌盛金属制品有限公司")));
        outport.onActivityResult(1050, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(photo.getPath()))));
        waitFor(() -> outport.picAdapter.getCount() == 2);
        // a long press, a tap on the photo, a tap on the remove tile and 确认
        outport.onItemLongClick(outport.attachGrid, null, 0, 0);
        outport.onItemClick(outport.attachGrid, null, 0, 0);
        outport.onItemClick(outport.attachGrid, null, 1, 1);
        confirm();
        assertEquals(0, outport.picAdapter.getCount());
    }

    static boolean measured(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return true;
    }

    @Test
    public void theAreaPickerOpensOnTheAreaChosenBefore() throws Exception {
        EntIndexActivity index = index();
        new EntTypeDetailListener(index).onSelection(null, null, 0, "普通污染源");
        EntDetailBaseInfoActivity full = opened(index, EntDetailBaseInfoActivity.class);
        tap(full.findViewById(R.id.entXzqhTV));
        EntAreaSelectorActivity areas = opened(full, EntAreaSelectorActivity.class);
        waitFor(() -> measuredText(areas.areaListView.getRefreshableView(), "柳园街道"));
        row(areas.areaListView.getRefreshableView(), "柳园街道");
        tap(areas.findViewById(R.id.rlOperateTxt));
        answer(areas, full);
        tap(full.findViewById(R.id.entXzqhTV));
        EntAreaSelectorActivity again = opened(full, EntAreaSelectorActivity.class);
        assertEquals("柳园街道", again.industryBarText.getText().toString());
        tap(again.findViewById(R.id.rlOperateTxt));
        answer(again, full);
        assertEquals("371502002", full.areaCode);
    }

    @Test
    public void anInspectionWithAPhotoBecomesAnEventReport() throws Exception {
        EntIndexActivity index = index();
        EntDetailActivity detail = detail(index, "昌盛金属制品有限公司");
        tap(detail.findViewById(R.id.llZhiFa));
        EntInspectionActivity inspection = opened(detail, EntInspectionActivity.class);
        // the last inspection fills the form
        waitFor(() -> "周平".equals(((TextView) inspection.findViewById(R.id.fzrNameET)).getText().toString()));
        tap(inspection.findViewById(R.id.btnSubmit));
        assertEquals("现场取证信息不能为空", toast());
        // 其他违法: 是 turns the inspection into an event report
        tap(inspection.findViewById(R.id.qtwfValTV));
        tap(inspection.findViewById(R.id.qtwfValTV));
        pick("是");
        confirm();
        assertEquals("提交并事件上报", ((TextView) inspection.findViewById(R.id.btnSubmit)).getText().toString());
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.copy(new File("src/main/res/drawable/back_black.png").toPath(), new File(pictures, "site.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        inspection.fileAdapter.getOnItemClickListener().onItemClick(inspection.fileAdapter, null, 0);
        idle();
        tap(inspection.popupWindow.pickPhotoButton);
        PictureSelectorActivity chooser = opened(inspection, PictureSelectorActivity.class);
        ((ListView) chooser.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        chooser.findViewById(android.R.id.button1).performClick();
        answer(chooser, inspection);
        tap(inspection.findViewById(R.id.btnSubmit));
        waitFor(inspection::isFinishing);
        EntReportActivity report = opened(inspection, EntReportActivity.class);
        assertEquals(3, StubServer.get().records().where("yyyd_inspections", "entCode", "E371502005").size());

        tap(report.findViewById(R.id.btnReport));
        assertEquals("归属网格不能为空!", toast());
        tap(report.findViewById(R.id.tvGrid));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ItemPickerDialog);
        ItemPickerDialog grids = (ItemPickerDialog) ShadowDialog.getLatestDialog();
        row(grids.listView, "古楼街道第二网格");
        tap(report.findViewById(R.id.tvPolluteType));
        SelectPolluteTypeActivity types = opened(report, SelectPolluteTypeActivity.class);
        ListView typeList = ((com.handmark.pulltorefresh.library.PullToRefreshListView) types.findViewById(R.id.lvTask)).getRefreshableView();
        waitFor(() -> typeList.getAdapter().getCount() > 3 && measured(typeList) && text(typeList, "1. 大气污染") != null);
        tap(text(typeList, "1. 大气污染").getParent() instanceof View ? (View) text(typeList, "1. 大气污染").getParent() : null);
        waitFor(() -> measured(typeList) && text(typeList, "1. 扬尘") != null);
        tap((View) text(typeList, "1. 扬尘").getParent());
        tap(types.findViewById(R.id.rightTv1));
        answer(types, report);
        assertEquals("扬尘", ((TextView) report.findViewById(R.id.tvPolluteType)).getText().toString());
        type(report, R.id.edtRemark, "厂区东侧固体废物露天堆放，扬尘明显");
        tap(report.findViewById(R.id.btnReport));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSure));
        assertEquals("上报成功!", toast());
        // the event reaches the platform's list of the user's reports
        ReportHistoryActivity history = open(ReportHistoryActivity.class, null);
        android.support.v7.widget.RecyclerView reports = history.findViewById(R.id.recyclerView);
        waitFor(() -> reports.getAdapter() != null && reports.getAdapter().getItemCount() > 0);
        assertTrue(measuredText(reports, "日常巡查昌盛金属制品有限公司" + app.util4.DateUtils.todayDate().replace("-", "")));
        // the report closed itself after sending; its location client keeps giving fixes until stopped
        if (report.locationHelper.isClientStarted()) report.locationHelper.client.stop();
    }

    /** The inspection's stored photo and a new one (put ahead of it when newFirst) reported; the event's pictures. */
    String[] reportedWithANewPhoto(String stored, boolean newFirst, String remark) throws Exception {
        patrolHome();
        EntInspection last = new EntInspection();
        last.setImage(stored);
        EntReportActivity report = open(EntReportActivity.class, new Intent()
                .putExtra("entity_key", new Ent("E371502005", "昌盛金属制品有限公司")).putExtra("other_key", last));
        File photo = new File(Environment.getExternalStorageDirectory(), "site.jpg");
        Files.copy(new File("src/main/res/drawable/back_black.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        report.onActivityResult(report.recordVideoCode, 1001, new Intent().putExtra("TAKE_PHOTO_PATH", photo.getPath()));
        if (newFirst) EntReportActivity.mediaList.add(0, EntReportActivity.mediaList.remove(1));
        tap(report.findViewById(R.id.tvGrid));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ItemPickerDialog);
        row(((ItemPickerDialog) ShadowDialog.getLatestDialog()).listView, "古楼街道第二网格");
        PolluteType dust = new PolluteType();
        dust.setId(1);
        dust.setName("大气污染");
        report.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("entity_key", dust));
        type(report, R.id.edtRemark, remark);
        tap(report.findViewById(R.id.btnReport));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSure));
        waitFor(report::isFinishing);
        if (report.locationHelper.isClientStarted()) report.locationHelper.client.stop();
        return StubServer.get().records().first("events_events", "eventDesc", remark).get("eventImgPath").getAsString().split(";");
    }

    @Test
    public void anInspectionsStoredPhotoIsReportedWithANewOne() throws Exception {
        String stored = StubServer.get().url("media") + "pages/command_evidence.png";
        String[] images = reportedWithANewPhoto(stored, false, "厂区东侧固体废物露天堆放");
        assertEquals(2, images.length);
        assertEquals(stored, images[0]);
    }

    @Test
    public void aNewPhotoAheadOfAStoredOneIsUploadedToo() throws Exception {
        String stored = StubServer.get().url("media") + "pages/command_evidence.png";
        // the new photo is uploaded and sent ahead of the stored one
        assertEquals(stored, reportedWithANewPhoto(stored, true, "厂区北侧废料露天堆放")[1]);
    }

    @Test
    public void aSearchAfterLocatingFailedLocatesAgainFirst() throws Exception {
        testsupport.FreshApp.signIn("zhaolei", "patrol123");
        EntSearchActivity search = open(EntSearchActivity.class, new Intent().putExtra("other_key", "list"));
        search.failed();
        type(search, R.id.searchET, "金属");
        tap(search.findViewById(R.id.rightTV));
        waitFor(() -> search.latLng != null);
        tap(search.findViewById(R.id.rightTV));
        waitFor(search::isFinishing);
    }

    static boolean measuredText(View list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return text(list, text) != null;
    }

    @Test
    public void historiesListInspectionsByMonthViolationsAndChanges() throws Exception {
        EntIndexActivity index = index();
        tap(index.findViewById(R.id.rlHistory));
        EntInspectionListActivity months = opened(index, EntInspectionListActivity.class);
        waitFor(() -> months.adapter.dataList.size() == 2);
        assertEquals("2026-12", ((TextView) months.findViewById(R.id.dateTV)).getText().toString());
        tap(months.findViewById(R.id.leftIV));
        waitFor(() -> months.adapter.dataList.size() == 1);
        assertEquals("2026-11", ((TextView) months.findViewById(R.id.dateTV)).getText().toString());

        EntDetailActivity detail = detail(index, "润丰食品加工厂");
        detail.onItemClick(null, null, 2, 2);
        EntInspectionHisActivity inspections = opened(detail, EntInspectionHisActivity.class);
        waitFor(() -> inspections.adapter.dataList.size() == 1);
        detail.onItemClick(null, null, 3, 3);
        EntlllegalHisActivity violations = opened(detail, EntlllegalHisActivity.class);
        waitFor(() -> violations.adapter.dataList.size() > 0);
        assertEquals("润丰食品加工厂废水未经处理外排", violations.adapter.dataList.get(0).getEvent_title());

        Ent ent = new Ent("E371502005", "昌盛金属制品有限公司");
        EntChangeHistoryActivity changes = open(EntChangeHistoryActivity.class, new Intent().putExtra("ent_detail", ent));
        waitFor(() -> changes.historyAdapter.dataList.size() == 3);
        assertEquals("2026-11-25 09:00:00", changes.historyAdapter.dataList.get(0).getUpdateDate());
    }
}
