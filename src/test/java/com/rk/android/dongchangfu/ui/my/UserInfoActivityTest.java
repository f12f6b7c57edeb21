package com.rk.android.dongchangfu.ui.my;

import static com.rk.android.dongchangfu.ui.my.ProfileFeedbackScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.rk.android.dongchangfu.R;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.nav.UserSession;
import stubserver.StubServer;

/** The profile screen (UserInfoActivity, opened by MyFragment with a plain intent) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private final ProfileFeedbackScreens screens = new ProfileFeedbackScreens();

    @Before
    public void signIn() throws Exception {
        testsupport.FreshApp.start();
        screens.signIn("zhangwei", "gov123");
    }

    @After
    public void close() {
        screens.closeAll();
    }

    private static JsonObject stored() {
        return StubServer.get().records().first("users", "loginNm", "zhangwei");
    }

    /** Taps the field, picks the label in the single-choice dialog and confirms. */
    private static void choose(TextView field, String label) {
        field.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.setSelectedIndex(dialog.getItems().indexOf(label));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void editsGenderPoliticalStatusAndAvatar() throws Exception {
        UserInfoActivity activity = screens.open(UserInfoActivity.class, null);
        assertEquals("张伟", activity.tvName.getText().toString());
        assertEquals("13800000001", activity.tvPhone.getText().toString());
        assertEquals("中共党员", activity.tvPolitical.getText().toString());

        choose(activity.tvPolitical, "群众");
        waitFor(() -> stored().get("politicalOutlook").getAsInt() == 0 && UserSession.getUser().getPoliticalOutlook() == 0);
        assertEquals(0, stored().get("politicalOutlook").getAsInt());
        assertEquals(0, UserSession.getUser().getPoliticalOutlook());
        assertEquals("群众", activity.tvPolitical.getText().toString());

        choose(activity.tvSfCard, "男");
        waitFor(() -> !stored().get("usex").getAsBoolean() && !UserSession.getUser().getUsex());
        assertFalse(stored().get("usex").getAsBoolean());
        assertFalse(UserSession.getUser().getUsex());

        // The avatar: a picture on the device, chosen in the picture selector the screen opens.
        ProfileFeedbackScreens.pictures(1);
        activity.findViewById(R.id.modifyHeadLL).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity selector = screens.open(PictureSelectorActivity.class, pick);
        ((ListView) selector.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        waitFor(() -> stored().get("txPath").getAsString().startsWith("http://")
                && stored().get("txPath").getAsString().equals(UserSession.getUser().getTxPath()));
        String avatar = stored().get("txPath").getAsString();
        assertTrue(avatar, avatar.startsWith(StubServer.get().url("media") + "upload/"));
        assertEquals(avatar, UserSession.getUser().getTxPath());
        assertEquals(0, stored().get("politicalOutlook").getAsInt());
    }

    @Test
    public void aChangeTheServerRefusesIsNotKeptInTheSession() throws Exception {
        UserInfoActivity activity = screens.open(UserInfoActivity.class, null);
        // The account is gone on the server: updateUser answers "false".
        StubServer.get().records().remove("users", "loginNm", "zhangwei");
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            choose(activity.tvPolitical, "共青团员");
            waitFor(() -> events.seen.contains(100030));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertTrue(events.seen.contains(100030));
        assertFalse(events.seen.contains(100029));
        assertEquals(1, UserSession.getUser().getPoliticalOutlook());
    }

    /** The codes posted on the app's event bus. */
    public static class Events {
        final List<Integer> seen = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            seen.add(event.getMsgWhat());
        }
    }
}
