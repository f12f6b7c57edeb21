package com.rk.android.module.grid.ui;

import static com.rk.android.module.grid.ui.GridScreens.tapInDialog;
import static com.rk.android.module.grid.ui.GridScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.rk.android.module.grid.entity.XunJianRank;
import com.rk.android.module.grid.sound_recorder.AudioActivity;
import com.rk.android.module.grid.ui.ruzhou.RZXunJianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The grid screens that nothing in the app opens, started as the launcher's start does, doing what their code does. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest extends GridScreens {

    @Test
    public void theRuzhouDashboardShowsTheFiguresAndRanksTheCommunities() throws Exception {
        dashboard("zhangwei", "gov123"); // the entry keeps the user and the mask flag that the screen reads
        RZXunJianActivity rz = open(RZXunJianActivity.class, null);
        waitFor(() -> rz.rankAdapter.getCount() == 3 && rz.numberText.length() > 0 && rz.allCountText.length() > 0);
        assertEquals("7", rz.allCountText.getText().toString());
        assertEquals("28.6%", rz.ratioText.getText().toString());
        assertEquals("3", rz.numberText.getText().toString());
        assertEquals("东关社区", ((XunJianRank) rz.rankAdapter.getItem(0)).getGridName());
        assertEquals("西关社区", ((XunJianRank) rz.rankAdapter.getItem(2)).getGridName());
        rz.taskOversightText.performClick();
        next(rz, TaskActivity.class);
    }

    @Test
    public void thePublicReportChecksThePhoneFilesTheEventWithItsPhotoAndReportTrackingListsIt() throws Exception {
        testsupport.FreshApp.signIn("zhangwei", "gov123");
        PublicReportActivity form = open(PublicReportActivity.class, null);
        waitFor(() -> form.gridList.size() > 0 && form.addressEdit.length() > 0);
        form.reportButton.performClick();
        assertEquals("现场取证信息不能为空", ShadowToast.getTextOfLatestToast());

        pictures(1);
        form.onItemClick(form.gridView, null, 0, 0);
        form.photoPopup.pickPhotoButton.performClick();
        pickFirstPicture(form);
        form.describeEdit.setText("东关街夜市油烟很大");
        form.gridNameView.performClick();
        tapInDialog("闫寺街道");
        form.causeView.performClick();
        tapInDialog("餐饮油烟");
        tapInDialog("确定");
        form.phoneEdit.setText("1380000");
        form.reportButton.performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        form.phoneEdit.setText("13800000001");
        form.reportButton.performClick();
        waitFor(form::isFinishing);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = StubServer.get().records().first("grid_events", "eventDesc", "东关街夜市油烟很大");
        assertEquals("g13", saved.get("gridId").getAsString());
        assertEquals("13800000001", saved.get("reportPersonPhone").getAsString());
        assertTrue(saved.get("eventImgPath").getAsString().startsWith(StubServer.get().url("media") + "upload/"));

        // The report names the device, not the account; its phone is the signed-in account's, so 举报跟踪 lists it first.
        MyEventListActivity list = open(MyEventListActivity.class, null);
        waitFor(() -> list.adapter.getData().size() == 3);
        assertEquals("东关街夜市油烟很大", list.adapter.getData().get(0).getEventDesc());
    }

    @Test
    public void reportTrackingListsTheReportsOfTheSignedInAccount() throws Exception {
        testsupport.FreshApp.signIn("zhangwei", "gov123");
        MyEventListActivity list = open(MyEventListActivity.class, null);
        waitFor(() -> list.adapter.getData().size() == 2);
        assertEquals("举报跟踪", list.titleView.getText().toString());
        assertEquals("道口铺露天焚烧秸秆", list.adapter.getData().get(0).getEventTitle());
        assertEquals("闫寺街道企业异味", list.adapter.getData().get(1).getEventTitle());
    }

    @Test
    public void theFinishScreenShowsTheSearchCode() {
        ReportFinishActivity done = open(ReportFinishActivity.class, new Intent().putExtra("search_code", "GB20261216001"));
        assertEquals("GB20261216001", done.codeView.getText().toString());
        assertTrue(done.codeView.isTextSelectable());
    }

    @Test
    public void theRecorderRecordsAndLeavesWithoutEndingTheApp() {
        AudioActivity recorder = open(AudioActivity.class, new Intent().putExtra("type", "0"));
        assertEquals(View.VISIBLE, recorder.recordLayout.getVisibility());
        assertEquals(View.GONE, recorder.startRecordLayout.getVisibility());
        recorder.recordButton.performClick();
        assertTrue(recorder.recording);
        assertTrue(recorder.recordView.running);
        recorder.recordButton.performClick();
        assertFalse(recorder.recording);
        recorder.onBackPressed();
        assertTrue(recorder.isFinishing());

        AudioActivity player = open(AudioActivity.class, new Intent().putExtra("type", "1").putExtra("path", "/sdcard/a.amr"));
        assertEquals(View.VISIBLE, player.startRecordLayout.getVisibility());
        assertEquals("/sdcard/a.amr", player.filePath);
    }

    @Test
    public void playingARecordingThatIsGoneLeavesThePlayerStopped() {
        AudioActivity player = open(AudioActivity.class, new Intent().putExtra("type", "1").putExtra("path", "/sdcard/gone.amr"));
        player.startRecordButton.performClick();
        assertFalse(player.playing);
        assertFalse(player.recordView.running);
    }
}
