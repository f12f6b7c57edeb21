package com.rk.android.dongchangfu.ui.service.major_project_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectVideoListActivity;
import com.rk.android.hkvideo.AudioVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.project.VideoPreviewCallback;

/** 视频: a project's site cameras; the preview answer of a camera opens the player with its stream. */
@RunWith(RobolectricTestRunner.class)
public class ProjectVideoListActivityTest {

    static ProjectVideoListActivity open(String project) throws Exception {
        ProjectFlow.open();
        return Robolectric.buildActivity(ProjectVideoListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProjectVideoListActivity.class)
                .putExtra("key_entity", ProjectFlow.project(project))).setup().get();
    }

    @Test
    public void listsTheCamerasAndACamerasStreamReachesThePlayer() throws Exception {
        ProjectVideoListActivity cameras = open("101");
        assertEquals(2, cameras.adapter.getData().size());
        assertEquals("产业园塔吊", cameras.adapter.getData().get(1).getVideoName());

        new VideoPreviewCallback(cameras, "cam101b").onNext("{\"code\":\"200\",\"playrealUrl\":\"rtsp://127.0.0.1:18765/cam101b\"}");
        Intent player = ProjectFlow.started(cameras);
        assertEquals(AudioVideoActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("rtsp://127.0.0.1:18765/cam101b", player.getStringExtra("URL"));
        assertEquals("cam101b", player.getStringExtra("indexCode"));
        assertTrue(player.getBooleanExtra("showPTZ", false));
    }

    @Test
    public void aRefusedOrNonRtspPreviewOpensNoPlayerAndAProjectWithoutCamerasShowsNone() throws Exception {
        ProjectVideoListActivity cameras = open("101");
        new VideoPreviewCallback(cameras, "cam101a").onNext("{\"code\":\"500\",\"msg\":\"设备离线\"}");
        assertEquals("连接失败！", ShadowToast.getTextOfLatestToast());
        new VideoPreviewCallback(cameras, "cam101a").onNext("{\"code\":\"200\",\"playrealUrl\":\"http://127.0.0.1/hls.m3u8\"}");
        assertEquals("http://127.0.0.1/hls.m3u8", ShadowToast.getTextOfLatestToast());
        assertNull(ProjectFlow.started(cameras));
        assertEquals(0, open("103").adapter.getData().size());
    }
}
