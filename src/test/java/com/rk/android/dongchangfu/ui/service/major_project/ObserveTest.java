package com.rk.android.dongchangfu.ui.service.major_project;

import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.click;
import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.rk.android.dongchangfu.ui.service.major_project.bean.ObserveResp;
import com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectObserveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** 远程观摩: the user's observations to come and done, one's details, its video room: enter, members, leave. */
@RunWith(RobolectricTestRunner.class)
public class ObserveTest {

    static ObserveFragment observations() throws Exception {
        ProjectFlow.open();
        ProjectObserveActivity screen = Robolectric.buildActivity(ProjectObserveActivity.class).setup().get();
        ObserveFragment list = (ObserveFragment) screen.getSupportFragmentManager().findFragmentByTag(ObserveFragment.class.getName());
        waitFor(() -> list.adapter.getData().size() == 2);
        return list;
    }

    static JsonArray members(String room) {
        return StubServer.get().records().first("project_observes", "roomId", room).getAsJsonArray("members");
    }

    @Test
    public void entersTheRoomOfAnObservationSeesItsMembersAndLeaves() throws Exception {
        ObserveFragment list = observations();
        assertEquals("东昌府区智能装备产业园", list.adapter.getData().get(1).getBasicInfoName());
        android.view.View enter = new android.view.View(list.getActivity());
        enter.setId(com.rk.android.dongchangfu.R.id.tvInsert); // the row's 进入观摩
        list.adapter.getOnItemChildClickListener().onItemChildClick(list.adapter, enter, 1);
        ObserveActivity observe = ProjectFlow.next(list.getActivity(), ObserveActivity.class);
        waitFor(() -> observe.fileAdapter.getData().size() == 1);
        assertEquals("观摩未开始", observe.tvVideoDescribe.getText().toString());
        assertEquals("刘洋", observe.tvLeader.getText().toString());
        assertEquals("观摩路线", observe.fileAdapter.getData().get(0).getFileName());

        shadowOf(observe.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE); // as the user did
        click(observe.findViewById(com.rk.android.dongchangfu.R.id.llVideoStart));
        waitFor(() -> observe.roomInfo != null);
        TRTCVideoRoomActivity room = ProjectFlow.next(observe, TRTCVideoRoomActivity.class);
        waitFor(() -> room.members.size() == 1);
        assertEquals("已进入房间 8801", room.tvRoomInfo.getText().toString());
        assertEquals("房间成员：u1001（我）、u1002", room.tvMembers.getText().toString());
        assertEquals("[\"u1002\",\"u1001\"]", members("8801").toString());

        // The site person leaves: the room says so at its next look at the members.
        members("8801").remove(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitFor(() -> room.members.isEmpty());
        assertEquals("房间成员：u1001（我）", room.tvMembers.getText().toString());

        click(room.findViewById(com.rk.android.dongchangfu.R.id.tvExit));
        waitFor(room::isFinishing);
        waitFor(() -> observe.roomInfo == null);
        assertEquals("观摩已结束", observe.tvVideoDescribe.getText().toString());
        assertEquals("退出房间", ShadowToast.getTextOfLatestToast());
        assertEquals(0, members("8801").size());
        android.view.View back = observe.findViewById(com.rk.android.dongchangfu.R.id.ivBack);
        assertTrue("返回 has room", back.getHeight() > 0);
        click(back);
        assertTrue(observe.isFinishing());
    }

    @Test
    public void theDoneTabChosenWhileTheListReloadsShowsItsOwnRows() throws Exception {
        ObserveFragment list = observations();
        list.refreshLayout.autoRefresh(); // the list to come loads again
        shadowOf(Looper.getMainLooper()).runOneTask(); // its request goes out
        click(list.tvYb);
        waitFor(() -> !list.refreshLayout.isRefreshing());
        assertEquals(1, list.adapter.getData().size());
        assertEquals("光岳路综合管廊工程", list.adapter.getData().get(0).getBasicInfoName());
    }

    @Test
    public void theDoneTabListsPastObservationsAndARoomRefusesAWrongSignature() throws Exception {
        ObserveFragment list = observations();
        click(list.tvYb);
        waitFor(() -> list.adapter.getData().size() == 1);
        ObserveResp done = list.adapter.getData().get(0);
        assertEquals("光岳路综合管廊工程 1", done.getBasicInfoName() + " " + done.getState());
        ProjectFlow.tap(list.getView(), "光岳路综合管廊工程");
        ObserveActivity observe = ProjectFlow.next(list.getActivity(), ObserveActivity.class);
        waitFor(() -> observe.rvResult.getChildCount() == 1);
        android.view.View result = observe.rvResult.getChildAt(0); // its video, a picture to tap
        assertTrue("a result has room", result != null && result.getHeight() > 0);
        result.performClick();
        assertEquals(android.content.Intent.ACTION_VIEW, ProjectFlow.started(observe).getAction());

        android.content.Intent intent = new android.content.Intent(list.getActivity(), TRTCVideoRoomActivity.class)
                .putExtra("sdk_app_id", 1400000001).putExtra("user_sig", "forged").putExtra("room_id", 8802).putExtra("user_id", "u1001");
        TRTCVideoRoomActivity room = Robolectric.buildActivity(TRTCVideoRoomActivity.class, intent).setup().get();
        waitFor(room::isFinishing);
        assertEquals("进入视频房间失败：房间号或签名无效", ShadowToast.getTextOfLatestToast());
        assertEquals("[\"u1006\"]", members("8802").toString());
    }
}
