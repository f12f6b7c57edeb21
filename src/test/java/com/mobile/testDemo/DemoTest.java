package com.mobile.testDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
