package com.mobile.testDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.content.Intent;
import android.view.View;

import com.mobile.mediaplayer.FilePlayer;

import org.MediaPlayer.PlayM4.Player;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The vendor NVR demo's screens with the vendor SDK stand-ins: without a device a stream is refused. */
@RunWith(RobolectricTestRunner.class)
public class DemoTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    @Test
    public void theDemoOpensTheLivePlayerWhoseStreamIsRefusedWithoutADevice() throws Exception {
        DemosActivity demos = Robolectric.buildActivity(DemosActivity.class).setup().get();
        demos.findViewById(com.rk.android.dongchangfu.R.dimen.abc_dialog_fixed_width_major).performClick();
        Intent started = shadowOf(demos).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), started.getComponent().getClassName());
        LivePlayerActivity live = Robolectric.buildActivity(LivePlayerActivity.class, started).setup().get();

        live.mAddCameraButton.performClick();
        Intent chooser = shadowOf(live).getNextStartedActivityForResult().intent;
        CameraListActivity cameras = Robolectric.buildActivity(CameraListActivity.class, chooser).setup().get();
        cameras.mGetCameraInfoBtn.performClick();
        assertEquals(-1, shadowOf(cameras).getResultCode());
        shadowOf(live).receiveResult(chooser, -1, shadowOf(cameras).getResultIntent());

        live.mPlayButton.performClick();
        waitFor(() -> live.mAddCameraButton.getVisibility() == View.VISIBLE);
        assertFalse(live.mPlayState);
        assertEquals(View.GONE, live.mWaittingStartBar.getVisibility());
    }

    @Test
    public void thePlatformPlaybackDemoGetsNoPackagesWithoutADevice() throws Exception {
        DNetSDKActivity device = Robolectric.buildActivity(DNetSDKActivity.class).setup().get();
        assertNotNull(device.mNetSDKEngine);

        PNetSDKActivity platform = Robolectric.buildActivity(PNetSDKActivity.class).setup().get();
        platform.findViewById(com.rk.android.dongchangfu.R.dimen.AU_HEIGHT4).performClick();
        waitFor(() -> false);
        assertEquals(0, platform.mPackageIndex);
        assertEquals("", platform.mPackageInfoTextView.getText().toString());
    }

    @Test
    public void theFilePlayerTurnsItsSoundOnAndPausesWhilePlaying() throws Exception {
        FilePlayerActivity screen = Robolectric.buildActivity(FilePlayerActivity.class).setup().get();
        // the stand-in player decodes nothing, so a file is opened and played on one of its ports here
        FilePlayer player = (FilePlayer) screen.mMediaPlayer;
        player.mPlayerHandle = Player.getInstance();
        player.mPlayerPort = player.mPlayerHandle.getPort();
        player.mPlayerHandle.openFile(player.mPlayerPort, File.createTempFile("clip", ".mp4").getPath());
        player.mPlayerHandle.play(player.mPlayerPort, null);
        player.mCurrentPlaybackStatus = player.STATUS_PLAYING;

        screen.mAudioImageButton.performClick();
        assertTrue(screen.mAudioIsOpen);
        screen.mPauseImageButton.performClick();
        assertEquals(View.VISIBLE, screen.mStartPlaybackBtn.getVisibility());
        player.mPlayerHandle.freePort(player.mPlayerPort);
    }
}
