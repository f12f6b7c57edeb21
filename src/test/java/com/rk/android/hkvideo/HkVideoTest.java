package com.rk.android.hkvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.CameraVideoActivity;
import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow;
import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterListNewFragment;
import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.model.ProblemDetail;
import app.model.TimeSpan;
import app.sdk.VmsManager;
import stubserver.StubServer;

/** Camera viewing: the camera lists, the player (live, PTZ, recording, audio, playback) and the recordings. */
@RunWith(RobolectricTestRunner.class)
public class HkVideoTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    static AudioVideoActivity playing(Activity from) throws InterruptedException {
        AudioVideoActivity player = next(from, AudioVideoActivity.class);
        waitFor(() -> player.progressBar.getVisibility() == View.GONE);
        assertEquals(2, player.rtspPlayer.getPlayStatus());
        return player;
    }

    static AudioVideoActivity live(String indexCode) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioVideoActivity.class)
                .putExtra("URL", "rtsp://127.0.0.1:18765/video/live/" + indexCode).putExtra("indexCode", indexCode);
        AudioVideoActivity player = Robolectric.buildActivity(AudioVideoActivity.class, intent).setup().get();
        waitFor(() -> player.progressBar.getVisibility() == View.GONE);
        assertEquals(2, player.rtspPlayer.getPlayStatus());
        return player;
    }

    static JsonObject camera(String indexCode) {
        return StubServer.get().records().first("video_cameras", "indexCode", indexCode);
    }

    static List<String> names(HkVideoActivity list) {
        List<String> out = new ArrayList<>();
        for (HkVideo.DataBean c : list.adapter.getData()) out.add(c.getName() + c.getStatus());
        java.util.Collections.sort(out);
        return out;
    }

    static int position(HkVideoActivity list, String indexCode) {
        for (int i = 0; i < list.adapter.getData().size(); i++) {
            if (indexCode.equals(list.adapter.getData().get(i).getIndexCode())) return i;
        }
        throw new AssertionError(indexCode);
    }

    static HkVideoActivity stations(String key) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HkVideoActivity.class).putExtra("key_entity", key);
        HkVideoActivity list = Robolectric.buildActivity(HkVideoActivity.class, intent).setup().get();
        waitFor(() -> list.adapter.getData().size() == 4);
        assertEquals("[东昌路柳园路口在线, 古楼站点东侧在线, 柳园早市在线, 道口铺化工园区不在线]", names(list).toString());
        return list;
    }

    @Test
    public void aStationsTreeNodesListTheirCamerasAnOnlineOnePlaysAndAnOfflineOneIsRefused() throws Exception {
        HkVideoActivity list = stations("rg-dc-city,城区道路;rg-dc-env,环境监测站点");

        list.onItemClick(list.adapter, null, position(list, "cam-dk-004"));
        waitFor(() -> "连接失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("连接失败！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        list.onItemClick(list.adapter, null, position(list, "cam-zd-005"));
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        AudioVideoActivity player = playing(list);
        assertEquals("rtsp://127.0.0.1:18765/video/live/cam-zd-005", player.url);
        assertEquals(View.VISIBLE, player.cloudArea.getVisibility());
        player.findViewById(R.id.liveStopBtn).performClick();
        assertEquals(0, player.rtspPlayer.getPlayStatus());
    }

    @Test
    public void aCommandCenterEventsCameraOpensThePlayer() throws Exception {
        CommandCenterNewActivity center = CommandCenterFlow.open();
        CommandCenterListNewFragment page = CommandCenterFlow.page(center, 0);
        View button = new View(center);
        button.setId(R.id.ivVideo);
        page.listAdapter.getOnItemChildClickListener().onItemChildClick(page.listAdapter, button, 1);
        CameraVideoActivity cameras = CommandCenterFlow.next(center, CameraVideoActivity.class);
        waitFor(() -> cameras.adapter.getData().size() > 0);
        cameras.onItemClick(cameras.adapter, null, 0);
        waitFor(() -> shadowOf(cameras).peekNextStartedActivity() != null);
        AudioVideoActivity player = playing(cameras);
        assertEquals("cam-dc-001", player.indexCode);
        player.rtspPlayer.stopPlay();
    }

    @Test
    public void liveViewRecordsToAFileAndTurnsTheSoundOnAndOff() throws Exception {
        AudioVideoActivity player = live("cam-dc-001");
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_REMOVED);
        player.findViewById(R.id.liveRecordBtn).performClick();
        waitFor(() -> "SD卡不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SD卡不可用", ShadowToast.getTextOfLatestToast());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);

        player.findViewById(R.id.liveRecordBtn).performClick();
        assertEquals("停止录像", player.recordButton.getText().toString());
        assertTrue(player.rtspPlayer.recordStream != null);
        player.findViewById(R.id.liveRecordBtn).performClick();
        assertEquals("开始录像", player.recordButton.getText().toString());
        java.io.File[] files = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "HIKVISION").listFiles();
        assertTrue(files.length > 0 && files[files.length - 1].length() > 0);

        player.findViewById(R.id.liveAudioBtn).performClick();
        assertEquals("关闭音频", player.audioButton.getText().toString());
        player.findViewById(R.id.liveAudioBtn).performClick();
        assertEquals("开启音频", player.audioButton.getText().toString());

        player.findViewById(R.id.liveStopBtn).performClick();
        player.findViewById(R.id.liveRecordBtn).performClick();
        assertEquals("开始录像", player.recordButton.getText().toString());
        waitFor(() -> "非播放状态不能录像".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("非播放状态不能录像", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachArrowStartsAndStopsItsOwnPtzCommandAndACameraWithoutPtzRefuses() throws Exception {
        AudioVideoActivity player = live("cam-dc-001");
        int[] arrows = {R.id.btnLEFT, R.id.btnRIGHT, R.id.btnUP, R.id.btnDOWN, R.id.btnLEFT_UP, R.id.btnLEFT_DOWN, R.id.btnRIGHT_UP, R.id.btnRIGHT_DOWN};
        String[] commands = {"LEFT", "RIGHT", "UP", "DOWN", "LEFT_UP", "LEFT_DOWN", "RIGHT_UP", "RIGHT_DOWN"};
        for (int i = 0; i < arrows.length; i++) {
            player.findViewById(arrows[i]).performClick();
            waitFor(() -> player.isPtzEnabled);
            assertEquals(commands[i], camera("cam-dc-001").get("ptzCommand").getAsString());
            assertEquals("0", camera("cam-dc-001").get("ptzAction").getAsString());
            player.findViewById(arrows[i]).performClick();
            waitFor(() -> !player.isPtzEnabled);
            assertEquals(commands[i], camera("cam-dc-001").get("ptzCommand").getAsString());
            assertEquals("1", camera("cam-dc-001").get("ptzAction").getAsString());
        }
        player.rtspPlayer.stopPlay();

        AudioVideoActivity fixed = live("cam-ly-003");
        fixed.findViewById(R.id.btnUP).performClick();
        waitFor(() -> "暂不支持云台！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂不支持云台！", ShadowToast.getTextOfLatestToast());
        assertFalse(fixed.isPtzEnabled);
        assertFalse(camera("cam-ly-003").has("ptzCommand"));
        fixed.rtspPlayer.stopPlay();
    }

    @Test
    public void anHttpStreamHasNoRtspPlayerSoItsArrowsSendNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioVideoActivity.class)
                .putExtra("URL", "http://127.0.0.1:18765/video/live/cam-dc-001.m3u8").putExtra("indexCode", "cam-dc-001");
        AudioVideoActivity player = Robolectric.buildActivity(AudioVideoActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, player.cloudArea.getVisibility());
        player.findViewById(R.id.btnUP).performClick();
        player.findViewById(R.id.start_ctrl).performClick();
        assertNull(player.rtspPlayer);
        assertFalse(camera("cam-dc-001").has("ptzCommand"));
    }

    static void playback(AudioVideoActivity player, String begin, String end) throws InterruptedException {
        player.findViewById(R.id.playBackBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        player.beginTimeEdit.setText(begin);
        player.endTimeEdit.setText(end);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void playbackByTimePlaysTheSpansRecordingsWithoutPtzAndRefusesAnEmptySpanOrField() throws Exception {
        AudioVideoActivity player = live("cam-dc-001");
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));

        playback(player, yesterday + " 07:00:00", "");
        assertEquals("参数不完整", ShadowToast.getTextOfLatestToast());

        playback(player, yesterday + " 10:00:00", yesterday + " 12:00:00");
        waitFor(() -> "获取录像回放RTSP失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取录像回放RTSP失败", ShadowToast.getTextOfLatestToast());

        playback(player, yesterday + " 07:00:00", yesterday + " 16:00:00");
        waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
        AudioVideoActivity recorded = playing(player);
        assertTrue(recorded.url, recorded.url.startsWith("rtsp://127.0.0.1:18765/video/playback/cam-dc-001?beginTime=" + yesterday + "T07:00:00"));
        assertEquals(View.GONE, recorded.cloudArea.getVisibility());
        recorded.rtspPlayer.stopPlay();
        player.rtspPlayer.stopPlay();
    }

    @Test
    public void todaysRecordingsOfACameraAreListedAndOnePlays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchRecordingActivity.class).putExtra("indexCode", "cam-dc-001");
        SearchRecordingActivity search = Robolectric.buildActivity(SearchRecordingActivity.class, intent).setup().get();
        RecordingListFragment list = (RecordingListFragment) search.getSupportFragmentManager().findFragmentById(R.id.recordingListFragment);
        waitFor(() -> list.listView.getAdapter() != null);
        assertEquals(1, list.listView.getAdapter().getCount());
        View row = list.listView.getAdapter().getView(0, null, list.listView);
        assertTrue(((TextView) row.findViewById(R.id.beginTime)).getText().toString().endsWith(" 00:00:00"));
        assertTrue(((TextView) row.findViewById(R.id.endTime)).getText().toString().endsWith(" 00:30:00"));

        list.listView.performItemClick(row, 0, 0);
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        AudioVideoActivity recorded = playing(search);
        assertTrue(recorded.url, recorded.url.contains("/video/playback/cam-dc-001?"));
        recorded.rtspPlayer.stopPlay();
    }

    @Test
    public void anEmptyEntryInTheKeyStillListsTheStationsAfterIt() throws Exception {
        stations("rg-dc-city,城区道路;,;rg-dc-env,环境监测站点");
    }

    @Test
    public void recordingsAreThoseOverlappingTheSpanAndAReversedSpanFails() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        day.set(Calendar.HOUR_OF_DAY, 8);
        day.set(Calendar.MINUTE, 30);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long begin = day.getTimeInMillis();
        List<TimeSpan> spans = VmsManager.getInstance().queryRecordings("cam-dc-001", 0, 0, begin, begin + 6 * 3600000L, 0);
        assertEquals(2, spans.size());
        assertEquals(begin - 1800000L, spans.get(0).start);
        assertEquals(0, VmsManager.getInstance().queryRecordings("cam-zd-005", 0, 0, begin, begin + 3600000L, 0).size());
        assertNull(VmsManager.getInstance().queryRecordings("cam-dc-001", 0, 0, begin + 3600000L, begin, 0));
    }

    static List<String> labels(CatalogFragment tree) {
        List<String> out = new ArrayList<>();
        for (ProblemDetail node : tree.nodes) out.add(node.count + node.label + node.type + node.status);
        return out;
    }

    @Test
    public void theResourceTreeOpensARegionAndListsItsRegionsThenCameras() throws Exception {
        CatalogFragment tree = new CatalogFragment();
        android.support.v4.app.FragmentActivity activity = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tree).commitNow();
        waitFor(() -> tree.nodes.size() == 1);
        assertEquals("[0东昌府区10]", labels(tree).toString());
        tree.loadNode("rg-dc");
        waitFor(() -> tree.nodes.size() == 4);
        tree.loadNode("rg-dc-env");
        waitFor(() -> tree.nodes.size() == 9);
        assertEquals("[0东昌府区10, 1城区道路10, 1建筑工地10, 1环境监测站点10, 2环保局东门10, 2环保局楼顶10, 2聊城大学西门10, 2道口铺化工园区01, 2古楼站点东侧00]", labels(tree).toString());
        tree.loadNode("cam-zd-005");
        waitFor(() -> "没有下级资源".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有下级资源", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWebViewScreenLoadsItsPage() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WebView view = (WebView) web.findViewById(R.id.webView);
        assertEquals("file:///android_asset/normal.html", shadowOf(view).getLastLoadedUrl());
    }
}
