package com.rk.android.dongchangfu.ui.service.wisdombuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.service.ecological.ShowZdDetailActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.CommentsActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.DetailsActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.ProgressActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.TaskDetailsActivity;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_ChuliListActivity;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_DetailsActivity;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_MyTasksActivity;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_ProgressActivity;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_TaskDetailsActivity;
import com.rk.android.hkvideo.AudioVideoActivity;
import com.rk.android.hkvideo.HkVideo;
import com.rk.android.hkvideo.HkVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.map.handlers.ItemPickerDialog;

import launcher.TabActivityHost;
import prefs.AppChannel;
import stubserver.StubServer;

/** 智慧住建: the sites' dust ranks, a site's follow and cameras, the construction events' counts, lists, statistics and actions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TabActivityHost.class, TabActivityHost.Host.class, TabActivityHost.Spec.class})
public class WisdomBuildTest {

    WisdomBuildActivity wisdom;

    /** The service tile 108 as RenriToFragment opens it. */
    @Before
    public void open() throws Exception {
        testsupport.FreshApp.start();
        testsupport.FreshApp.signIn("zhangwei", "gov123");
        AppChannel.setStringValue("user_type_code", "2");
        AppChannel.setStringValue("eventsources", null);
        AppChannel.setStringValue("zhujian_or_huanbao", "1");
        wisdom = Robolectric.buildActivity(WisdomBuildActivity.class).setup().get();
    }

    /** The value shown in a row of the dust ranking, once laid out. */
    private static String value(DustFragment dust, int row) {
        View shown = dust.listView.getChildAt(row);
        return shown == null ? null : ((TextView) shown.findViewById(R.id.tvValue)).getText().toString();
    }

    @Test
    public void theSitesRankByTheFirstParameterAndAFollowedSiteShowsUnderAttention() throws Exception {
        DustFragment dust = (DustFragment) wisdom.pagerAdapter.fragments.get(0);
        waitFor(() -> dust.adapter.getCount() == 4 && dust.listView.getChildCount() == 4);
        assertEquals("东昌路万达工地", ((TextView) dust.listView.getChildAt(3).findViewById(R.id.tvName)).getText().toString());
        // ranked by the first parameter of the monitors' list (PM2.5)
        assertEquals("72", ((TextView) dust.listView.getChildAt(3).findViewById(R.id.tvValue)).getText().toString());
        // 倒序 puts the highest first; 月 ranks by the month's values (日's depend on the hour the test runs)
        dust.rbDao.performClick();
        waitFor(() -> "72".equals(value(dust, 0)));
        assertEquals("东昌路万达工地", ((TextView) dust.listView.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        dust.rbYue.performClick();
        waitFor(() -> "60".equals(value(dust, 0)));
        assertEquals("60", value(dust, 0));
        assertEquals("50", value(dust, 1));
        dust.rbZheng.performClick();
        waitFor(() -> "60".equals(value(dust, 3)));
        assertEquals("60", value(dust, 3));

        dust.listView.performItemClick(dust.listView.getChildAt(3), 3, 3);
        Intent started = shadowOf(wisdom).getNextStartedActivity();
        assertEquals(ShowZdDetailActivity.class.getName(), started.getComponent().getClassName());
        ShowZdDetailActivity site = Robolectric.buildActivity(ShowZdDetailActivity.class, started).setup().get();
        site.findViewById(R.id.iv_gz).performClick();

        wisdom.viewpager.setCurrentItem(2);
        AttentionFragment attention = (AttentionFragment) wisdom.pagerAdapter.fragments.get(2);
        waitFor(() -> attention.tvTitle.getText().toString().startsWith("东昌路万达工地"));
        assertEquals("东昌路万达工地(扬尘)", attention.tvTitle.getText().toString());
    }

    @Test
    public void aSitesVideoListsItsCamerasAndOnePlays() throws Exception {
        DustFragment dust = (DustFragment) wisdom.pagerAdapter.fragments.get(0);
        waitFor(() -> dust.adapter.getCount() == 4 && dust.listView.getChildCount() == 4);
        View video = dust.listView.getChildAt(3).findViewById(R.id.rlVideo);    // 东昌路万达工地
        assertTrue(video.getWidth() > 0 && video.getHeight() > 0);
        video.performClick();
        waitFor(() -> shadowOf(wisdom).peekNextStartedActivity() != null);
        HkVideoActivity cameras = Robolectric.buildActivity(HkVideoActivity.class, shadowOf(wisdom).getNextStartedActivity()).setup().get();
        waitFor(() -> cameras.adapter.getData().size() == 2);
        List<String> names = new ArrayList<>();
        for (HkVideo.DataBean camera : cameras.adapter.getData()) names.add(camera.getName());
        assertTrue(names.containsAll(Arrays.asList("万达工地大门枪机", "万达工地塔吊球机")));

        cameras.onItemClick(cameras.adapter, null, 0);
        waitFor(() -> shadowOf(cameras).peekNextStartedActivity() != null);
        AudioVideoActivity player = Robolectric.buildActivity(AudioVideoActivity.class, shadowOf(cameras).getNextStartedActivity()).setup().get();
        waitFor(() -> "播放成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("播放成功", ShadowToast.getTextOfLatestToast());
        player.rtspPlayer.stopPlay();
    }

    @Test
    public void allEventsCountByStateWithTheCloseRateAndAStateListsItsEvents() throws Exception {
        wisdom.viewpager.setCurrentItem(1);
        InspectionFragment events = (InspectionFragment) wisdom.pagerAdapter.fragments.get(1);
        TextView rate = events.getView().findViewById(R.id.tvJieAnLv), of = events.getView().findViewById(R.id.tvJieAnLvVal);
        waitFor(() -> of.getText().toString().equals("结案率0/2"));     // today's two events, none closed
        assertEquals("0.0%", rate.getText().toString());
        events.getView().findViewById(R.id.allLL).performClick();
        waitFor(() -> of.getText().toString().endsWith("/10"));
        assertEquals("结案率3/10", of.getText().toString());
        assertEquals("30.00%", rate.getText().toString());
        assertEquals("2", ((TextView) events.getView().findViewById(R.id.tvCl)).getText().toString());

        events.getView().findViewById(R.id.llChuLi).performClick();
        Intent started = shadowOf(wisdom).getNextStartedActivity();
        assertEquals(2, started.getIntExtra("chuli_type", 0));
        ZJ_ChuliListActivity list = Robolectric.buildActivity(ZJ_ChuliListActivity.class, started).setup().get();
        waitFor(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() == 2);
        assertEquals(2, list.listView.getAdapter().getCount());
    }

    @Test
    public void theStatisticsRankTheGridsByEventsAndCloseRate() throws Exception {
        EventStatisticsActivity stats = Robolectric.buildActivity(EventStatisticsActivity.class).setup().get();
        ListView ranks = stats.findViewById(R.id.lvRank);
        waitFor(() -> ranks.getAdapter() != null && ranks.getAdapter().getCount() == 3 && ranks.getChildCount() == 3);
        assertEquals("古楼街道第三网格", ((TextView) ranks.getChildAt(0).findViewById(R.id.tvStationName)).getText().toString());
        assertEquals("33.3%", ((TextView) ranks.getChildAt(0).findViewById(R.id.tvJieAnLv)).getText().toString());
    }

    /** An event's tab screens as ZJ_TaskDetailsActivity hosts them. */
    static ZJ_TaskDetailsActivity tabs(String eventId) {
        TaskDetails e = new TaskDetails();
        e.eventId = eventId;
        return Robolectric.buildActivity(ZJ_TaskDetailsActivity.class,
                new Intent().putExtra("key_entity", e).putExtra("key_entity_1", "1")).setup().get();
    }

    /** The details tab, shown first. */
    static ZJ_DetailsActivity details(String eventId) throws InterruptedException {
        ZJ_DetailsActivity d = (ZJ_DetailsActivity) tabs(eventId).getLocalActivityManager().getCurrentActivity();
        waitFor(() -> d.currentTaskDetails != null);
        return d;
    }

    static String status(String eventId) {
        return StubServer.get().records().first("zj_events", "eventId", eventId).get("eventStatus").getAsString();
    }

    /** A row of a state list opens the event's tab screens (its own click, over the list's). */
    @Test
    public void anEventsProgressListsItsStepsAndAPublishedCommentJoinsItsComments() throws Exception {
        ZJ_ChuliListActivity list = Robolectric.buildActivity(ZJ_ChuliListActivity.class,
                new Intent().putExtra("chuli_type", 5).putExtra("key_entity", "")).setup().get();    // 待确认: zj104
        waitFor(() -> list.taskAdapter.getCount() == 1 && list.listView.getChildCount() == 1);
        list.listView.getChildAt(0).performClick();
        TaskDetailsActivity tabs = Robolectric.buildActivity(TaskDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> tabs.getLocalActivityManager().getCurrentActivity() instanceof DetailsActivity
                && ((DetailsActivity) tabs.getLocalActivityManager().getCurrentActivity()).currentDetails != null);
        tabs.findViewById(R.id.myTabViewProgress).performClick();
        waitFor(() -> tabs.getLocalActivityManager().getCurrentActivity() instanceof ProgressActivity);
        ProgressActivity progress = (ProgressActivity) tabs.getLocalActivityManager().getCurrentActivity();
        waitFor(() -> progress.adapter.getCount() == 2);    // the construction flow's steps
        assertEquals("处理", progress.adapter.details.get(0).getNodeDesc());

        tabs.findViewById(R.id.myTabViewComment).performClick();
        waitFor(() -> tabs.getLocalActivityManager().getCurrentActivity() instanceof CommentsActivity);
        CommentsActivity comments = (CommentsActivity) tabs.getLocalActivityManager().getCurrentActivity();
        waitFor(() -> comments.commentAdapter.getCount() == 2);
        comments.commentEdit.setText("请尽快复查");
        comments.publishBtn.performClick();
        waitFor(() -> comments.commentAdapter.getCount() == 3 && comments.commentList.getChildCount() == 3);
        assertEquals("zj104", StubServer.get().records().first("zj_comments", "commentContent", "请尽快复查").get("eventId").getAsString());
        assertEquals("zhangwei", ((TextView) comments.commentList.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }

    /** The state of an event in 我的任务, as its last load gave it (-1: not listed). */
    static int listed(ZJ_MyTasksActivity tasks, String eventId) {
        for (TaskDetails t : tasks.adapter.getData()) if (eventId.equals(t.getEventId())) return t.getBaEvent().getEventStatus();
        return -1;
    }

    /** An approved event comes back to 我的任务 (reloaded on resume) as 待结案, and the command centre closes it. */
    @Test
    public void anApprovedEventComesBackToTheCommandCentreWhoClosesIt() throws Exception {
        wisdom.viewpager.setCurrentItem(1);
        ((InspectionFragment) wisdom.pagerAdapter.fragments.get(1)).getView().findViewById(R.id.llTask).performClick();
        ActivityController<ZJ_MyTasksActivity> list = Robolectric.buildActivity(ZJ_MyTasksActivity.class, shadowOf(wisdom).getNextStartedActivity()).setup();
        waitFor(() -> list.get().adapter.getData().size() == 7);
        assertEquals(8, listed(list.get(), "zj105"));
        ZJ_DetailsActivity audit = details("zj105");
        audit.reviewButton.performClick();
        audit.adviceEdit.setText("审核通过，同意结案");
        audit.submitButton.performClick();
        waitFor(() -> "4".equals(status("zj105")));
        list.pause().resume();
        waitFor(() -> listed(list.get(), "zj105") == 4);
        assertEquals(4, listed(list.get(), "zj105"));
        assertEquals(7, list.get().adapter.getData().size());

        ZJ_DetailsActivity d = details("zj105");
        assertEquals(4, d.eventStatus);
        d.findViewById(R.id.btnJieAn).performClick();
        waitFor(() -> "7".equals(status("zj105")));
        assertEquals("7", status("zj105"));
    }

    @Test
    public void aDispatchNeedsAdviceAndAHandlerAndAHandlingNeedsEvidence() throws Exception {
        ZJ_DetailsActivity dispatch = details("zj102");
        dispatch.performButton.performClick();
        dispatch.submitEvent("", "", "");
        assertEquals(dispatch.adviceEdit.getHint().toString().trim(), ShadowToast.getTextOfLatestToast());
        dispatch.adviceEdit.setText("请施工单位立即整改");
        dispatch.submitEvent("", "", "");
        assertEquals("请选择需要指派的人员", ShadowToast.getTextOfLatestToast());
        assertEquals("1", status("zj102"));

        ZJ_DetailsActivity handle = details("zj103");
        handle.performButton.performClick();
        handle.adviceEdit.setText("已洒水降尘");
        handle.submitEvent("", "", "");
        assertEquals("请添加现场取证（照片、录像、音频）", ShadowToast.getTextOfLatestToast());
        assertFalse("5".equals(status("zj103")));
    }

    /** Taps the picker's view and answers the names it lists, then picks the one at pick (-1: none). */
    static List<String> pick(ZJ_DetailsActivity d, int viewId, int pick) {
        d.findViewById(viewId).performClick();
        ItemPickerDialog picker = (ItemPickerDialog) ShadowDialog.getLatestDialog();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < picker.entities.size(); i++) names.add(picker.entities.get(i).getName());
        if (pick >= 0) picker.onItemClick(null, null, pick, pick);
        return names;
    }

    @Test
    public void theDispatchSignDecidesWhetherAUnitIsPickedBeforeItsResponsible() throws Exception {
        // zhangwei heads the dispatch of zj102 (WJFZR_HB): no unit row, the people of all his units
        ZJ_DetailsActivity head = details("zj102");
        waitFor(() -> head.responsibleLoaded);
        assertEquals(View.GONE, head.unitLayout.getVisibility());
        assertEquals("[张晓, 周伟, 孙丽]", pick(head, R.id.tvResponsible, -1).toString());

        // another sign (zj101 once claimed): a unit first, then its leaders
        StubServer.get().records().first("zj_events", "eventId", "zj101").addProperty("eventStatus", 1);
        ZJ_DetailsActivity unit = details("zj101");
        waitFor(() -> unit.responsibleLoaded);
        assertEquals(View.VISIBLE, unit.unitLayout.getVisibility());
        assertTrue(unit.responsibleList.isEmpty());
        assertEquals("[古楼街道办事处, 区住房和城乡建设局]", pick(unit, R.id.tvUnit, 1).toString());
        assertEquals("[陈明]", pick(unit, R.id.tvResponsible, -1).toString());
    }

    @Test
    public void aDispatchGoesToTheResponsiblePickedAndShowsInTheProgress() throws Exception {
        ZJ_DetailsActivity d = details("zj102");
        d.performButton.performClick();
        waitFor(() -> d.responsibleLoaded);
        pick(d, R.id.tvResponsible, 2);
        assertEquals("孙丽", d.responsibleText.getText().toString());
        d.adviceEdit.setText("请柳园路工地立即整改");
        d.submitButton.performClick();
        waitFor(() -> "2".equals(status("zj102")));
        assertEquals("[\"112\"]", StubServer.get().records().first("zj_events", "eventId", "zj102").get("assignees").toString());

        ZJ_TaskDetailsActivity tabs = tabs("zj102");
        View tab = tabs.findViewById(R.id.myTabViewProgress);
        assertTrue(tab.getHeight() > 0 && tab.getTop() == tabs.findViewById(R.id.myTabViewDetails).getTop());    // the tabs stand in a row
        tab.performClick();
        waitFor(() -> tabs.getLocalActivityManager().getCurrentActivity() instanceof ZJ_ProgressActivity);
        ZJ_ProgressActivity progress = (ZJ_ProgressActivity) tabs.getLocalActivityManager().getCurrentActivity();
        waitFor(() -> progress.listView.getAdapter() != null && progress.listView.getAdapter().getCount() == 2);
        assertEquals("派遣", progress.adapter.progressList.get(0).getNodeDesc());
    }
}
