package com.rk.android.dongchangfu.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.module_oa.constant.OAPreferenceSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;
import testsupport.FreshApp;

/** Session keeping: the OA session id fetched at start (TokenUtil.getSid) and renewed every 5 minutes by SubmitStateService. */
@RunWith(RobolectricTestRunner.class)
public class SubmitStateServiceTest {

    @Before
    public void fresh() throws Exception {
        FreshApp.start();
    }

    static List<JsonObject> sessions(String deviceType) {
        return StubServer.get().records().where("sessions", o -> o.get("deviceType").getAsString().equals(deviceType));
    }

    static Intent startedService() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(SubmitStateService.class.getName())) last = i;
        }
        return last;
    }

    @Test
    public void theOaSessionIsStoredAtStartAndRenewedEveryFiveMinutes() throws Exception {
        FreshApp.signIn("zhangwei", "gov123");
        Robolectric.buildActivity(MainActivity.class).setup();
        FreshApp.waitFor(() -> !OAPreferenceSetting.getTokenSid().isEmpty());
        assertEquals(sessions("mobileweb").get(0).get("sid").getAsString(), OAPreferenceSetting.getTokenSid());
        assertTrue(OAPreferenceSetting.getTokenTime() > 0);

        SubmitStateService service = Robolectric.buildService(SubmitStateService.class, startedService()).create().get();
        FreshApp.waitFor(() -> sessions("mobile").size() == 1);
        assertEquals("zhangwei", sessions("mobile").get(0).get("loginNm").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        FreshApp.waitFor(() -> sessions("mobile").size() == 2);
        assertEquals(2, sessions("mobile").size());
        service.onDestroy();
    }

    @Test
    public void onlyRoleFlagTwoKeepsASession() throws Exception {
        FreshApp.signIn("wangfang", "gov456");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(startedService());
    }
}
