package com.rk.android.dongchangfu.ui.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.RKApplication;
import com.rk.android.dongchangfu.keep_alive.service.LocationService;
import com.rk.android.dongchangfu.keep_alive.service.TimingService;
import com.yhao.floatwindow.FloatWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import app.device.AlarmScheduler;
import app.util2.AppHelper;

/** Tracking while on patrol: the location service, the timing service and its alarm, the screen receiver, the float window. */
@RunWith(RobolectricTestRunner.class)
public class PatrolTrackingTest extends PatrolScreens {

    static List<JsonObject> points() {
        return records("patrol_points", "idCard", ZHAOLEI);
    }

    /** The device is here now; its next fix (every 3 s while locating) comes a second later than the last. */
    static void fixAt(String latitude) throws InterruptedException {
        System.setProperty("location.lat", latitude);
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The alarm that the app armed last goes off at its time: the service start it makes. */
    static Intent alarmGoesOff(long from) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(from, alarm.triggerAtTime, 1000);
        while (shadowOf(app).getNextStartedService() != null) {
            // the starts so far
        }
        alarms.fireAlarm(alarm);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), start.getComponent().getClassName());
        return start;
    }

    @Test
    public void keepsTheFixesThatPassItsFiltersAndUploadsThemEachThirtySeconds() throws Exception {
        testsupport.FreshApp.signIn("zhaolei", "patrol123");
        int before = points().size();
        // the timing service (the patrol home starts it) arms the alarm; its start of the location service
        // uploads the first fix, which comes as the service starts
        AlarmScheduler.instance = null;
        Robolectric.buildService(TimingService.class).create().startCommand(0, 1);
        Intent first = alarmGoesOff(System.currentTimeMillis());
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, first).create().startCommand(0, 1);
        long started = System.currentTimeMillis();
        waitFor(() -> points().size() == before + 1);
        assertEquals(before + 1, points().size());
        assertEquals("赵磊", points().get(before).get("userName").getAsString());

        fixAt("36.456025");   // still there: not kept
        assertEquals(0, RKApplication.gpsPoints.size());
        fixAt("36.456475");   // 50 m on: kept
        assertEquals(1, RKApplication.gpsPoints.size());
        fixAt("36.466025");   // 1 km within 5 s: a jump, not kept
        assertEquals(1, RKApplication.gpsPoints.size());
        fixAt("36.456925");   // 50 m on again: kept
        assertEquals(2, RKApplication.gpsPoints.size());

        // each start arms the alarm again 30 s on; the start it makes uploads the batch, less its first point, and empties it
        service.withIntent(alarmGoesOff(started + 30000)).startCommand(0, 2);
        waitFor(() -> points().size() == before + 2);
        assertEquals("36.456925", points().get(before + 1).get("latitude").getAsString());
        assertEquals(0, RKApplication.gpsPoints.size());
    }

    @Test
    public void theTimingServiceArmsTheLocationAlarmAndComesBackOnlyWhileSignedIn() throws Exception {
        PatrolFragment home = patrolHome();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // the patrol home starts it
        Intent start = null;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) start = i;
        assertEquals(TimingService.class.getName(), start.getComponent().getClassName());
        ServiceController<TimingService> timing = Robolectric.buildService(TimingService.class, start).create().startCommand(0, 1);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(LocationService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        timing.destroy();
        assertNull(alarms.peekNextScheduledAlarm());
        assertEquals(TimingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        AppHelper.logoutUser(home.getActivity());
        ServiceController<TimingService> again = Robolectric.buildService(TimingService.class).create().startCommand(0, 2);
        while (shadowOf(app).getNextStartedService() != null) {
            // the starts so far
        }
        again.destroy();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void theScreenComingOnStartsTheTimingServiceAndThePatrolUserHasTheFloatWindow() throws Exception {
        ReflectionHelpers.setStaticField(FloatWindow.class, "shownView", null);
        ShadowSettings.setCanDrawOverlays(true);
        patrolHome();
        View window = ReflectionHelpers.getStaticField(FloatWindow.class, "shownView");
        assertNotNull(window);
        assertEquals(true, window.isAttachedToWindow());

        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) {
            // the start of the patrol home
        }
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TimingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
