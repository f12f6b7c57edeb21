package com.rk.android.dongchangfu.ui.service.ecological.event;

import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.details;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.event;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.hub;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.signIn;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.tab;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.tap;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.sound_recorder.AudioActivity;
import com.rk.android.dongchangfu.ui.service.ecological.DeviceEventHistoryListActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ImageDetailFragment;
import com.rk.android.dongchangfu.ui.service.ecological.ImagePagerActivity;
import com.rk.android.dongchangfu.ui.service.ecological.PolluationActivity;
import com.rk.android.dongchangfu.ui.service.wlw.EnvYunTuActivity;
import com.rk.android.dongchangfu.ui.view.AnalysisView;
import com.rk.android.dongchangfu.ui.service.ecological.ReportHistoryActivity;
import com.rk.android.dongchangfu.ui.service.wlw.HbwlwActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import launcher.TabActivityHost;

/**
 * The tabs of an event (progress, location, comments, alarms, pictures), the urge from the state lists, the histories
 * and the sources near an event's place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TabActivityHost.class, TabActivityHost.Host.class, TabActivityHost.Spec.class})
public class EventTabsTest {

    @Before
    public void start() throws Exception {
        EventFlow.start();
    }

    /** The event screen as a list opens it for viewing ("2"). */
    static TaskDetailsActivity view(String eventId) {
        TaskDetails event = new TaskDetails();
        event.setEventId(eventId);
        return view(event);
    }

    /** The event screen for the list's row (its id and place), opened for viewing. */
    static TaskDetailsActivity view(TaskDetails event) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class)
                .putExtra("key_entity", event).putExtra("key_entity_1", "2");
        return Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void theProgressTabListsTheStepsOfTheFlowNewestFirst() throws Exception {
        signIn("zhangwei", "gov123");
        TaskDetailsActivity task = view("3");
        details(task);
        ProgressActivity progress = (ProgressActivity) tab(task, R.id.myTabViewProgress);
        waitFor(() -> progress.adapter.getCount() == 3);
        assertEquals("派遣", progress.adapter.details.get(0).getNodeDesc());
        assertEquals("上报", progress.adapter.details.get(2).getNodeDesc());
    }

    @Test
    public void commentsArePostedAndOnlyTheCommandCentreMayMarkTheEventUrgent() throws Exception {
        signIn("zhaolei", "patrol123");
        TaskDetailsActivity task = view("1");
        details(task);
        CommentsActivity comments = (CommentsActivity) tab(task, R.id.myTabViewComment);
        waitFor(() -> comments.commentAdapter.getCount() == 2);
        assertEquals(View.GONE, comments.urgentBox.getVisibility());
        comments.commentEdit.setText("已到现场");
        tap(comments.publishBtn);
        waitFor(() -> comments.commentAdapter.getCount() == 3);
        assertEquals("已到现场", comments.commentAdapter.comments.get(0).getCommentContent());
        assertEquals(3, stubserver.StubServer.get().records().where("events_comments", "eventId", "1").size());

        signIn("zhangwei", "gov123");
        TaskDetailsActivity lead = view("1");
        details(lead);
        CommentsActivity urgent = (CommentsActivity) tab(lead, R.id.myTabViewComment);
        waitFor(() -> urgent.urgentBox.getVisibility() == View.VISIBLE);
        urgent.urgentBox.setChecked(true);
        urgent.commentEdit.setText("列为紧急事件");
        tap(urgent.publishBtn);
        waitFor(() -> event("古楼街道餐馆油烟扰民").get("eventLevel").getAsInt() == 1);
        assertEquals(1, event("古楼街道餐馆油烟扰民").get("eventLevel").getAsInt());
    }

    @Test
    public void theStateListsOpenEventsForViewingAndUrgingExceptClosedOnes() throws Exception {
        signIn("zhangwei", "gov123");
        HbwlwActivty hub = hub();
        tap(hub.findViewById(R.id.allLL));
        ChuliListActivity handling = EventListsTest.open(hub, R.id.lyList9);
        handling.taskAdapter.getView(0, null, handling.lvTask).performClick();
        DetailsActivity open = details(EventFlow.next(handling, TaskDetailsActivity.class));
        assertEquals(View.VISIBLE, open.cuiBanLayout.getVisibility());
        assertEquals(View.GONE, open.submitLayout.getVisibility());
        tap(open.btnCuiBan);
        waitFor(() -> "催办成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, event("建材市场道路扬尘").get("remindCount").getAsInt());
        assertEquals("催办成功", ShadowToast.getTextOfLatestToast());

        ChuliListActivity closed = EventListsTest.open(hub, R.id.lyList12);
        closed.taskAdapter.getView(0, null, closed.lvTask).performClick();
        DetailsActivity done = details(EventFlow.next(closed, TaskDetailsActivity.class));
        assertEquals(View.GONE, done.cuiBanLayout.getVisibility());
    }

    @Test
    public void theLocationTabCentresOnTheEventAndMarksTheCamerasNearIt() throws Exception {
        signIn("zhangwei", "gov123");
        TaskDetailsActivity task = view(new TaskDetails("1", "115.9852", "36.4562"));
        details(task);
        LocationActivity location = (LocationActivity) tab(task, R.id.myTabViewLocation);
        List<?> overlays = ReflectionHelpers.getField(location.baiduMap, "overlays");
        // The event, then the three cameras within 2 km (东昌路工地东门, 东昌路柳园路口, 柳园早市).
        waitFor(() -> overlays.size() == 4);
        assertEquals(4, overlays.size());
        assertEquals(36.4562, location.latitude, 1e-6);
    }

    @Test
    public void anEmptyPreviewReplyOpensNoPlayerAndDoesNotCrash() {
        new app.ecological.callbacks.PreviewUrlObserver(null).onNext("");
    }

    @Test
    public void aDeviceEventShowsItsAlarmsAndTheHistoryOfItsStation() throws Exception {
        signIn("zhangwei", "gov123");
        TaskDetailsActivity task = view("8");
        details(task);
        // the bar may be drawn for another tab first; the event's own answer draws it for the first tab
        waitFor(() -> task.tabMingxi.getVisibility() == View.VISIBLE && task.operateText.length() > 0);
        assertEquals("历史报警", task.operateText.getText().toString());
        MingxiActivity alarms = (MingxiActivity) tab(task, R.id.myTabViewMingxi);
        waitFor(() -> alarms.mingxiList.size() == 2);
        assertEquals("古楼微观站", alarms.mingxiList.get(0).getStationName());

        tab(task, R.id.myTabViewDetails);
        tap(task.operateLayout);
        DeviceEventHistoryListActivity history = EventFlow.next(task, DeviceEventHistoryListActivity.class);
        waitFor(() -> history.taskList.size() == 2);
        assertEquals("古楼微站PM2.5超标报警", history.taskList.get(0).getEventTitle());
    }

    @Test
    public void theReportHistoryListsTheUsersReportsOfToday() throws Exception {
        signIn("zhangwei", "gov123");
        HbwlwActivty hub = hub();
        hub.onItemClick(hub.menuSGV, null, 3, 3);
        AirReportActivity report = EventFlow.next(hub, AirReportActivity.class);
        tap(report.rightTv1);
        ReportHistoryActivity history = EventFlow.next(report, ReportHistoryActivity.class);
        waitFor(() -> history.adapter.getData().size() == 3);
        assertEquals("锅炉冒黑烟", ((TaskDetails) history.adapter.getData().get(0)).getEventTitle());
    }

    @Test
    public void theEventsPictureOpensInThePictureViewer() throws Exception {
        signIn("zhangwei", "gov123");
        TaskDetailsActivity task = view("1");
        DetailsActivity details = details(task);
        waitFor(() -> details.mediaAdapter.mediaList.size() == 1);
        details.noScrollGridView.performItemClick(null, 0, 0);
        ImagePagerActivity pager = EventFlow.next(task, ImagePagerActivity.class);
        assertEquals("1/1", pager.indicator.getText().toString());
        ImageDetailFragment page = (ImageDetailFragment) pager.getSupportFragmentManager().getFragments().get(0);
        assertEquals(event("古楼街道餐馆油烟扰民").get("eventImgPath").getAsString().replace(";", ""), page.imageUrl);
    }

    @Test
    public void theAnalysisOfAnEventsPlaceListsTheReportedSourcesNearItNearestFirst() throws Exception {
        signIn("zhangwei", "gov123");
        EnvYunTuActivity map = Robolectric.buildActivity(EnvYunTuActivity.class).setup().get();
        // 分析 of the event 锅炉冒黑烟 on the event map: the sources within 3 km of its place.
        map.fenBuView.onSiteAnalysis(36.451, 115.979);
        AnalysisView analysis = (AnalysisView) map.fenBuView.radarLayout.getChildAt(0);
        waitFor(() -> analysis.filteredPollutions.size() == 2);
        assertEquals("振兴路洗车点", analysis.filteredPollutions.get(0).getPollutionName());
        assertEquals("0.95", analysis.filteredPollutions.get(1).getDistance());
        analysis.listView.performItemClick(null, 0, 0);
        PolluationActivity source = EventFlow.next(map, PolluationActivity.class);
        assertEquals("古楼街道第二网格", source.gridNameText.getText().toString());
    }

    @Test
    public void aSourcesVideoOpensInTheVideoPlayerAndItsRecordingOnTheAudioScreen() throws Exception {
        signIn("zhangwei", "gov123");
        stubserver.StubServer.get().records().first("events_sourcereports", "name", "振兴路洗车点")
                .addProperty("imagePaths", "upload/a.jpg;upload/b.mp4;upload/c.amr;");
        EnvYunTuActivity map = Robolectric.buildActivity(EnvYunTuActivity.class).setup().get();
        map.fenBuView.onSiteAnalysis(36.451, 115.979);
        AnalysisView analysis = (AnalysisView) map.fenBuView.radarLayout.getChildAt(0);
        waitFor(() -> analysis.filteredPollutions.size() == 2);
        analysis.listView.performItemClick(null, 0, 0);
        PolluationActivity source = EventFlow.next(map, PolluationActivity.class);
        source.paramGrid.performItemClick(null, 1, 1);
        Intent video = shadowOf(source).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("video/*", video.getType());
        assertTrue(video.getDataString().endsWith("upload/b.mp4"));
        source.paramGrid.performItemClick(null, 2, 2);
        Intent audio = shadowOf(source).getNextStartedActivity();
        assertEquals(AudioActivity.class.getName(), audio.getComponent().getClassName());
        assertTrue(audio.getStringExtra("path").endsWith("upload/c.amr"));
        AudioActivity player = Robolectric.buildActivity(AudioActivity.class, audio).setup().get();
        assertTrue(player.startRecordButton.isShown() && !player.recordButton.isShown());
    }
}
