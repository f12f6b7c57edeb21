package com.rk.android.module.grid.ui;

import static com.rk.android.module.grid.ui.GridScreens.tap;
import static com.rk.android.module.grid.ui.GridScreens.tapInDialog;
import static com.rk.android.module.grid.ui.GridScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.JsonObject;
import com.rk.android.module.grid.R;
import com.rk.android.module.grid.entity.Oper;
import com.rk.android.module.grid.entity.ProgressDetails;
import com.rk.android.module.grid.ui.detail.DetailsFragment;
import com.rk.android.module.grid.ui.detail.LocationFragment;
import com.rk.android.module.grid.ui.detail.ProgressFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.StubServer;

/** A task of 我的任务 handled in TaskDetailActivity (details, handling, progress, location, pictures). */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailActivityTest extends GridScreens {
    private AirXunJianActivity dashboard;

    /** 我的任务 from the dashboard, the task with this title opened. */
    private TaskDetailActivity openTask(String title) throws Exception {
        return openTask("zhangwei", "gov123", 3, title);
    }

    private TaskDetailActivity openTask(String user, String password, int taskCount, String title) throws Exception {
        dashboard = dashboard(user, password);
        dashboard.taskOverseeLayout.performClick();
        TaskActivity tasks = next(dashboard, TaskActivity.class);
        waitFor(() -> tasks.adapter.getData().size() == taskCount);
        tap(tasks.recyclerView, title);
        TaskDetailActivity detail = next(tasks, TaskDetailActivity.class);
        DetailsFragment details = (DetailsFragment) detail.fragments.get(0);
        waitFor(() -> details.operationAdapter.getData().size() > 0);
        return detail;
    }

    @Test
    public void dispatchingATaskHandsItOnAndItsProgressShowsTheStep() throws Exception {
        TaskDetailActivity detail = openTask("东关社区工地扬尘未覆盖");
        DetailsFragment details = (DetailsFragment) detail.fragments.get(0);
        assertEquals("东关社区", details.gridNameView.getText().toString());
        assertEquals("扬尘污染", details.causeView.getText().toString());
        tap(details.contentRecycler, "派遣");
        waitFor(() -> details.selectedOperators.size() == 1);
        assertEquals(View.VISIBLE, details.dealLayout.getVisibility());

        // The people of the grid who take the state 待处理: 孙林 (sunlin, u1006) of 古楼街道.
        details.operatorView.performClick();
        tapInDialog("孙林");
        tapInDialog("确认");
        assertEquals("孙林", details.operatorView.getText().toString());
        // 派遣 asks for a deadline.
        details.submitButton.performClick();
        assertEquals("请选择整改时间", ShadowToast.getTextOfLatestToast());
        details.selectTimeView.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> details.completionTime != null);
        details.suggestEdit.setText("请古楼街道今日完成覆盖");
        details.submitButton.performClick();
        waitFor(detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject event = StubServer.get().records().first("grid_events", "eventId", "1");
        assertEquals("2", event.get("statusCode").getAsString());
        assertEquals("[\"u1006\"]", event.get("handlers").toString());
        // The dashboard behind it counts the tasks again.
        waitFor(() -> "2".equals(dashboard.numberView.getText().toString()));
        assertEquals("2", dashboard.numberView.getText().toString());

        // In the list of 待处理 the event shows the step in its progress, newest first.
        dashboard.onItemClick(dashboard.stateAdapter, null, 1);
        ChuliListActivity list = next(dashboard, ChuliListActivity.class);
        waitFor(() -> list.adapter.getData().size() == 3);
        tap(list.recyclerView, "东关社区工地扬尘未覆盖");
        TaskDetailActivity again = next(list, TaskDetailActivity.class);
        assertEquals(View.GONE, again.tabLocation.getVisibility());
        again.tabProgress.performClick();
        ProgressFragment progress = (ProgressFragment) again.fragments.get(1);
        waitFor(() -> progress.adapter.getData().size() == 2);
        List<ProgressDetails> nodes = progress.adapter.getData();
        assertEquals("待派遣", nodes.get(0).getNodeDesc());
        assertEquals("张伟", nodes.get(0).getOperList().get(0).getOperatorName());
        assertEquals("请古楼街道今日完成覆盖", nodes.get(0).getOperList().get(0).getContent());
        assertEquals("上报", nodes.get(1).getNodeDesc());
        assertEquals("赵磊", nodes.get(1).getOperList().get(0).getOperatorName());
    }

    @Test
    public void aPhotoPickedOnTheHandlingPanelIsSentAndShowsInTheProgress() throws Exception {
        TaskDetailActivity detail = openTask("zhaolei", "patrol123", 2, "道口铺露天焚烧秸秆");
        DetailsFragment details = (DetailsFragment) detail.fragments.get(0);
        tap(details.contentRecycler, "办结");
        waitFor(() -> details.selectedOperators.size() == 2);
        // The add tile opens the picture chooser; its answer goes to the screen that started it.
        pictures(1);
        details.uploadRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        pickFirstPicture(detail);
        assertEquals(2, details.uploadAdapter.getData().size());

        details.operatorView.performClick();
        tapInDialog("张伟");
        tapInDialog("确认");
        details.suggestEdit.setText("秸秆已清理");
        details.submitButton.performClick();
        waitFor(detail::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // 待核查 lists the event; its progress shows the handling with the photo.
        dashboard.onItemClick(dashboard.stateAdapter, null, 2);
        ChuliListActivity list = next(dashboard, ChuliListActivity.class);
        waitFor(() -> list.adapter.getData().size() == 2);
        tap(list.recyclerView, "道口铺露天焚烧秸秆");
        TaskDetailActivity again = next(list, TaskDetailActivity.class);
        again.tabProgress.performClick();
        ProgressFragment progress = (ProgressFragment) again.fragments.get(1);
        waitFor(() -> progress.adapter.getData().size() == 3);
        Oper done = progress.adapter.getData().get(0).getOperList().get(0);
        assertEquals("办结", done.getOperDesc());
        assertEquals(1, done.getFlInstanceAttachs().size());
        assertTrue(done.getFlInstanceAttachs().get(0).getFilePath().startsWith(StubServer.get().url("media") + "upload/"));
    }

    @Test
    public void anOperationThatNeedsAnOpinionIsRefusedWithoutOne() throws Exception {
        TaskDetailActivity detail = openTask("东关社区工地扬尘未覆盖");
        DetailsFragment details = (DetailsFragment) detail.fragments.get(0);
        tap(details.contentRecycler, "直接结案");
        assertEquals(View.GONE, details.selectTimeLayout.getVisibility());
        details.submitButton.performClick();
        waitFor(() -> "请输入处理意见".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入处理意见", ShadowToast.getTextOfLatestToast());
        assertEquals("1", StubServer.get().records().first("grid_events", "eventId", "1").get("statusCode").getAsString());
        // Back first folds the handling panel, then leaves.
        detail.onBackPressed();
        waitFor(() -> details.dealLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, details.dealLayout.getVisibility());
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theLocationTabMarksTheEventAndAPictureOpensInTheViewer() throws Exception {
        TaskDetailActivity detail = openTask("东关社区工地扬尘未覆盖");
        detail.tabLocation.performClick();
        LocationFragment location = (LocationFragment) detail.fragments.get(2);
        List<Overlay> overlays = ReflectionHelpers.getField(location.baiduMap, "overlays");
        Marker marker = (Marker) overlays.get(0);
        assertEquals(36.4562, marker.getPosition().latitude, 1e-9);
        assertEquals(115.9921, marker.getPosition().longitude, 1e-9);

        DetailsFragment details = (DetailsFragment) detail.fragments.get(0);
        waitFor(() -> details.fileAdapter.getData().size() == 1);
        details.fileRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        ImagesActivity images = next(detail, ImagesActivity.class);
        assertEquals(1, images.viewPager.getAdapter().getCount());
        assertEquals(StubServer.get().url("media") + "pages/grid_event.png", images.imageAttrs.get(0).getUrlOrPath());
    }

    @Test
    public void anAudioOfTheEventShowsAsAFileAndStaysOutOfThePictureViewer() throws Exception {
        StubServer.get().records().first("grid_events", "eventId", "1")
                .addProperty("eventAudioPath", StubServer.get().url("media") + "pages/grid_event.mp3");
        TaskDetailActivity detail = openTask("东关社区工地扬尘未覆盖");
        DetailsFragment details = (DetailsFragment) detail.fragments.get(0);
        waitFor(() -> details.fileAdapter.getData().size() == 2);
        View audio = details.fileRecycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, audio.findViewById(R.id.llDocument).getVisibility());
        details.fileRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        ImagesActivity images = next(detail, ImagesActivity.class);
        assertEquals(1, images.viewPager.getAdapter().getCount());
    }

    @Test
    public void theSecondPictureOfTheReportInTheProgressOpensTheViewerAtIt() throws Exception {
        String pages = StubServer.get().url("media") + "pages/";
        StubServer.get().records().first("grid_events", "eventId", "1")
                .addProperty("eventImgPath", pages + "grid_event.png;" + pages + "event-1.png");
        TaskDetailActivity detail = openTask("东关社区工地扬尘未覆盖");
        detail.tabProgress.performClick();
        ProgressFragment progress = (ProgressFragment) detail.fragments.get(1);
        waitFor(() -> progress.adapter.getData().size() == 1);
        RecyclerView pictures = progress.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvItem);
        waitFor(() -> pictures.findViewHolderForAdapterPosition(1) != null);
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImagesActivity images = next(detail, ImagesActivity.class);
        assertEquals(1, images.viewPager.getCurrentItem());
    }
}
