package app.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.api.push.PushReceiver;
import com.rk.android.dongchangfu.receiver.RKHuaweiPushReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import testsupport.FreshApp;

/** The push switches of the receiver: while the subscription is off, pushed messages post no notification. */
@RunWith(RobolectricTestRunner.class)
public class PushSwitchTest {

    @Before
    public void startServer() throws Exception {
        FreshApp.start();
    }

    private static void push(RKHuaweiPushReceiver receiver, String title) {
        String msg = "{\"type\":7,\"title\":\"" + title + "\",\"tipMsg\":\"新的事件待处理\",\"content\":\"{\\\"eventId\\\":\\\"zj101\\\"}\"}";
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(PushReceiver.ACTION_PUSH_MESSAGE)
                .putExtra("msg_data", msg.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void theSubscriptionSwitchStartsAndStopsPushedNotifications() throws Exception {
        FreshApp.signIn("zhangwei", "gov123");
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        RKHuaweiPushReceiver receiver = new RKHuaweiPushReceiver();

        // a token turns both switches on; a message then shows
        receiver.onReceive(app, new Intent(PushReceiver.ACTION_TOKEN).putExtra("device_token", "token-1"));
        push(receiver, "事件提醒");
        assertEquals(1, shadowOf(notifications).size());

        // a push state of off turns them off: the next message does not arrive
        receiver.onPushState(app, false);
        notifications.cancelAll();
        push(receiver, "事件提醒");
        assertEquals(0, shadowOf(notifications).size());
    }
}
