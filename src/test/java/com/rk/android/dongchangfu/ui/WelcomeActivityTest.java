package com.rk.android.dongchangfu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.rk.android.dongchangfu.entity.PushMsg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.image.ImageLoader2;
import app.nav.AppUtils2;
import prefs.AppChannel;
import stubserver.StubServer;
import testsupport.FreshApp;

/** The start: the splash that the last start cached, then MainActivity; the start times kept. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void fresh() throws Exception {
        FreshApp.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.STORAGE_PERMISSION_LIST);
        // Glide and utilcode keep the files of this test's application, not of an earlier test's
        com.bumptech.glide.Glide.tearDown();
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theSplashOfTheLastStartShowsForTwoSeconds() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        FreshApp.waitFor(() -> ImageLoader2.getCachedFile(SPUtils.getInstance().getString("splash_sp_key", "")) != null);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(90, ((BitmapDrawable) welcome.ivSplash.getDrawable()).getBitmap().getWidth());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("intent_auto_login", false));
        assertTrue(welcome.isFinishing());
        // the start's time is kept once MainActivity's window shows
        Robolectric.buildActivity(MainActivity.class, next).setup().windowFocusChanged(true);
        assertTrue(AppUtils2.desDecryptHex(AppChannel.getStringValue("app_start_logs")).matches(".*\"type\":\"(hot|cold)\".*"));
    }

    @Test
    public void aStartLeftDuringTheSplashGoesOnWhenItComesBack() throws Exception {
        SPUtils.getInstance().put("splash_sp_key", "old");
        ActivityController<WelcomeActivity> start = Robolectric.buildActivity(WelcomeActivity.class).setup().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(start.get()).getNextStartedActivity());
        start.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(), shadowOf(start.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutASplashTheStartGoesStraightOnWithItsPushMessage() throws Exception {
        SPUtils.getInstance().put("splash_sp_key", "old");
        // the back end withdrew its start pictures: the next start has none to show
        StubServer.get().records().remove("splash", "type", 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        FreshApp.waitFor(() -> SPUtils.getInstance().getString("splash_sp_key", "").isEmpty());

        PushMsg msg = new PushMsg(6, "新任务", "请核查", "{\"eventId\":\"ev-1001\"}");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, new Intent().putExtra("entity_key", msg)).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("新任务", ((PushMsg) next.getSerializableExtra("entity_key")).getTitle());
    }
}
