package com.rk.android.dongchangfu.ui.home;

import static com.rk.android.dongchangfu.ui.home.HomeScreens.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.MyEvent;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ToolsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** 我要举报 and 事件跟踪 from the home tab's two cards: a citizen's report with its evidence, and following one's reports. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublicReportTest {
    private final List<Activity> open = new ArrayList<>();
    private MainActivity main;
    private HomeNewFragment home;

    @Before
    public void openHome() throws Exception {
        testsupport.FreshApp.start();
    }

    @After
    public void close() {
        for (Activity a : open) a.finish();
    }

    private void home() throws Exception {
        main = HomeScreens.startMain();
        home = HomeScreens.tab(main, HomeNewFragment.class);
    }

    /** Builds the screen that the given one started last. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, started).setup().get();
        open.add(screen);
        return screen;
    }

    private PublicReportActivity openReport() throws Exception {
        home();
        clickRow(home.busRecycler, 0);
        return next(main, PublicReportActivity.class);
    }

    /** The evidence tile (the last) opens the tools; 相册 opens the system's document browser, where the user picks a picture. */
    private void addPhoto(PublicReportActivity report, String name) throws Exception {
        AdapterView<?> grid = report.findViewById(R.id.gridview);
        grid.performItemClick(null, grid.getCount() - 1, 0);
        ToolsActivity tools = next(report, ToolsActivity.class);
        tools.photoTab.performClick();
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        File photo = new File(report.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** 归属区域 lists the district's areas; the user picks one. */
    private void pickArea(PublicReportActivity report, int index) throws Exception {
        report.findViewById(R.id.llAddress).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        areas.performItemClick(areas.getChildAt(index), index, index);
    }

    private String submit(PublicReportActivity report) throws InterruptedException {
        ShadowToast.reset();
        report.findViewById(R.id.btn_report).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aCitizensReportWithItsPhotosIsSavedListedFirstInTrackingAndItsPhotosOpen() throws Exception {
        testsupport.FreshApp.signIn("lina", "person123", R.id.llGr);
        PublicReportActivity report = openReport();
        addPhoto(report, "rubbish.png");
        addPhoto(report, "bin.png");
        pickArea(report, 1);
        assertEquals("柳园街道", ((android.widget.TextView) report.findViewById(R.id.tv_address)).getText().toString());
        ((android.widget.EditText) report.findViewById(R.id.edt_describe)).setText("柳园路口垃圾桶满溢，异味明显。");
        ((android.widget.EditText) report.findViewById(R.id.et_phone)).setText("13900000009");

        assertEquals("上报成功", submit(report));
        assertTrue(report.isFinishing());

        clickRow(home.busRecycler, 1);
        MyEventListActivity list = next(main, MyEventListActivity.class);
        waitFor(() -> list.eventAdapter.getData().size() == 3);
        MyEvent mine = list.eventAdapter.getData().get(0);
        assertEquals("柳园街道公众上报", mine.getTaskTitle());
        assertEquals("0", mine.getFlag());

        HomeScreens.row(list.recyclerView, 0).findViewById(R.id.llLayout).performClick();
        MyEventDetailsActivity details = next(list, MyEventDetailsActivity.class);
        waitFor(() -> details.eventAdapter.getItemCount() >= 2);
        HomeScreens.row(details.recyclerView, 1).findViewById(R.id.flLayout).performClick();
        Intent pager = shadowOf(details).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(details.eventAdapter.mediaList.get(1).getFujianPath(),
                pager.getStringArrayListExtra("image_urls").get(pager.getIntExtra("image_index", -1)));
    }

    @Test
    public void refusesAReportWithoutEvidenceDescriptionAreaOrAValidPhone() throws Exception {
        PublicReportActivity report = openReport();
        assertEquals("取证信息不能为空！", submit(report));
        addPhoto(report, "rubbish.png");
        assertEquals("事件描述不能为空", submit(report));
        ((android.widget.EditText) report.findViewById(R.id.edt_describe)).setText("路灯不亮");
        assertEquals("手机号不能为空", submit(report));
        ((android.widget.EditText) report.findViewById(R.id.et_phone)).setText("1390000");
        assertEquals("请选择归属区域", submit(report));
        pickArea(report, 0);
        assertEquals("请输入正确的手机号!", submit(report));
        assertEquals(4, StubServer.get().records().all("home_events").size());
    }

    @Test
    public void trackingListsOnlyOnesOpenReportsAndShowsTheirProgress() throws Exception {
        testsupport.FreshApp.signIn("lina", "person123", R.id.llGr);
        home();
        clickRow(home.busRecycler, 1);
        MyEventListActivity list = next(main, MyEventListActivity.class);
        waitFor(() -> list.eventAdapter.getData().size() == 2);
        assertEquals("GZ20261215160000", list.eventAdapter.getData().get(0).getUploadTaskId());
        assertEquals("GZ20261214093000", list.eventAdapter.getData().get(1).getUploadTaskId());

        HomeScreens.row(list.recyclerView, 1).findViewById(R.id.llLayout).performClick();
        MyEventDetailsActivity details = next(list, MyEventDetailsActivity.class);
        waitFor(() -> details.progressAdapter.getData().size() == 3 && details.tvRemark.length() > 0);
        assertEquals("楼北社区东侧空地夜间焚烧垃圾，烟味很大。", details.tvRemark.getText().toString());
        assertEquals("焚烧垃圾", details.tvCause.getText().toString());
        assertEquals("派遣", details.progressAdapter.getData().get(1).getHandle());
        assertEquals("张伟", details.progressAdapter.getData().get(1).getPerson());
        assertEquals("现场已清理，正在查找焚烧人", details.progressAdapter.getData().get(2).getSuggest());
    }
}
