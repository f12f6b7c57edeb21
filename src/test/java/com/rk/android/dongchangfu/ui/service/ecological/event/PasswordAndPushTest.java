package com.rk.android.dongchangfu.ui.service.ecological.event;

import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.signIn;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.tap;
import static com.rk.android.dongchangfu.ui.service.ecological.event.EventFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.TaskDetails;
import com.rk.android.dongchangfu.ui.service.ecological.ChangePwdActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ChangePwdNewActivity;
import com.rk.android.dongchangfu.ui.service.ecological.OpenPushActivity;
import com.rk.android.library.ui.BaseOpenPushActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.nav.UserSession;
import prefs.AppChannel;
import stubserver.StubServer;

/** Screens of part 8 that nothing opens: the password change forms and the opening of a pushed event. */
@RunWith(RobolectricTestRunner.class)
public class PasswordAndPushTest {

    @Before
    public void start() throws Exception {
        EventFlow.start();
    }

    static String change(android.app.Activity form, String old, String password, String confirm) {
        ((EditText) form.findViewById(R.id.etOldPassword)).setText(old);
        ((EditText) form.findViewById(R.id.etNewPassword)).setText(password);
        ((EditText) form.findViewById(R.id.etConfirmNewPassword)).setText(confirm);
        tap(form.findViewById(R.id.btnChange));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void thePasswordChangesOnlyWithTheRightOldOneAndTheNewOneTwiceAndNew() throws Exception {
        signIn("zhangwei", "gov123");
        ChangePwdActivity form = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        assertEquals("请输入完整的密码信息", change(form, "gov123", "", ""));
        assertEquals("原密码不正确", change(form, "gov000", "gov789", "gov789"));
        assertEquals("两次输入的新密码不一致", change(form, "gov123", "gov789", "gov788"));
        assertEquals("新密码不能与原密码相同", change(form, "gov123", "gov123", "gov123"));
        change(form, "gov123", "gov789", "gov789");
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("gov789", StubServer.get().records().first("users", "loginNm", "zhangwei").get("password").getAsString());
        assertEquals("gov789", UserSession.getPassword());
        assertTrue(form.isFinishing());

        ChangePwdNewActivity again = Robolectric.buildActivity(ChangePwdNewActivity.class).setup().get();
        assertEquals("原密码不正确", change(again, "gov123", "gov456", "gov456"));
    }

    @Test
    public void aChangeTheServerRefusesKeepsTheOldPassword() throws Exception {
        signIn("zhangwei", "gov123");
        StubServer.get().records().first("users", "loginNm", "zhangwei").addProperty("password", "gov555");
        ChangePwdActivity form = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        change(form, "gov123", "gov789", "gov789");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("gov123", UserSession.getPassword());
    }

    /** A screen opened from a push, as a subclass of the base push screen. */
    public static class PushScreen extends BaseOpenPushActivity {
        final List<String> heard = new ArrayList<>();

        @Override
        public void onPushContent(String content) {
            heard.add(content);
        }
    }

    @Test
    public void aScreenOpenedFromAPushHearsItsContent() {
        AppChannel.setPushContent("{\"eventId\":\"3\"}");
        PushScreen screen = Robolectric.buildActivity(PushScreen.class).create().get();
        assertEquals(Collections.singletonList("{\"eventId\":\"3\"}"), screen.heard);
    }

    @Test
    public void aPushOpensItsEventForTheSignedInUser() throws Exception {
        signIn("zhangwei", "gov123");
        AppChannel.setPushContent("{\"eventId\":\"3\",\"eventTitle\":\"建材市场道路扬尘\"}");
        OpenPushActivity push = Robolectric.buildActivity(OpenPushActivity.class).setup().get();
        // The base screen runs initData and onCreate runs it again; the push is read once, the event opens.
        TaskDetails pushed = null;
        for (Intent opened; (opened = shadowOf(push).getNextStartedActivity()) != null; ) {
            assertEquals(TaskDetailsActivity.class.getName(), opened.getComponent().getClassName());
            if (opened.getSerializableExtra("key_entity") != null) pushed = (TaskDetails) opened.getSerializableExtra("key_entity");
        }
        assertEquals("3", pushed.getEventId());
        assertTrue(push.isFinishing());
    }
}
