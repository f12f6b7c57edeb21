package com.rk.android.dongchangfu.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.support.api.push.PushReceiver;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.push.OpenPushActivity;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.dongchangfu.ui.WelcomeActivity;
import com.rk.android.dongchangfu.ui.my.LoginActivity;
import com.rk.android.dongchangfu.ui.service.ecological.event.TaskDetailsActivity;
import com.rk.android.module_oa.ui.GovBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import stubserver.StubServer;
import testsupport.FreshApp;

/** Push: messages and the device token through the HMS receiver, the notification, the screen each type opens. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    Application app;

    @Before
    public void fresh() throws Exception {
        FreshApp.start();
        app = RuntimeEnvironment.getApplication();
        // utilcode's list of open screens (NotificationReceiver asks it for MainActivity) is this test's
        com.blankj.utilcode.util.Utils.init(app);
    }

    /** The push service hands the app a message, as its broadcast does on a device. */
    void push(int type, String title, String content) {
        String msg = "{\"type\":" + type + ",\"title\":\"" + title + "\",\"tipMsg\":\"请处理\",\"content\":\"" + content.replace("\"", "\\\"") + "\"}";
        app.sendBroadcast(new Intent(PushReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName()).putExtra("msg_data", msg.getBytes(StandardCharsets.UTF_8)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    int notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size();
    }

    /** A tap on the notification of that type: its content intent goes to NotificationReceiver. */
    Intent tap(int type) {
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(type);
        new NotificationReceiver().onReceive(app, shadowOf(n.contentIntent).getSavedIntent());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachTypeOfMessageOpensItsScreen() throws Exception {
        FreshApp.signIn("zhangwei", "gov123");
        push(6, "新任务", "{\"eventId\":\"ev-1001\"}");
        Intent task = tap(6);
        assertEquals(TaskDetailsActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("ev-1001", ((TaskDetails) task.getSerializableExtra("key_entity")).getEventId());

        push(1, "OA待办", "{\"titleName\":\"采购申请\",\"processInstId\":\"p-1\",\"taskInstId\":\"t-1\",\"openState\":\"1\"}");
        Intent oa = tap(1);
        assertEquals(GovBrowserActivity.class.getName(), oa.getComponent().getClassName());
        assertEquals("采购申请", oa.getStringExtra("browser_title"));

        // a type the app does not know makes no notification
        push(4, "其他", "{}");
        assertEquals(2, notifications());
    }

    @Test
    public void signedOutNothingIsNotifiedAndAPushScreenAsksToSignIn() throws Exception {
        push(6, "新任务", "{\"eventId\":\"ev-1001\"}");
        assertEquals(0, notifications());
        OpenPushActivity open = Robolectric.buildActivity(OpenPushActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDeviceTokenGoesToTheBackEndForTheSignedInUser() throws Exception {
        FreshApp.signIn("zhangwei", "gov123");
        Robolectric.buildActivity(MainActivity.class).setup();
        app.sendBroadcast(new Intent(PushReceiver.ACTION_TOKEN).setPackage(app.getPackageName())
                .putExtra("device_token", "hms-token-0001".getBytes(StandardCharsets.UTF_8)));
        FreshApp.waitFor(() -> StubServer.get().records().first("devicetokens", "userId", "u1001") != null);
        assertEquals("hms-token-0001", StubServer.get().records().first("devicetokens", "userId", "u1001").get("deviceToken").getAsString());
    }

    @Test
    public void inTheBackgroundATapStartsTheAppWhichOpensTheMessage() throws Exception {
        FreshApp.signIn("zhangwei", "gov123");
        push(6, "新任务", "{\"eventId\":\"ev-1001\"}");
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, new String[0]);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        Intent launch = tap(6);
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());

        // WelcomeActivity hands the message to MainActivity, which opens it once the OA session is there (100051)
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Intent main = shadowOf(welcome).getNextStartedActivity();
        Robolectric.buildActivity(MainActivity.class, main).setup();
        shadowOf(app).clearNextStartedActivities();
        Intent service = null;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) service = i;
        Robolectric.buildService(com.rk.android.dongchangfu.service.SubmitStateService.class, service).create();
        FreshApp.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(TaskDetailsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
