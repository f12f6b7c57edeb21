package com.rk.android.dongchangfu.ui.my;

import static com.rk.android.dongchangfu.ui.my.ProfileFeedbackScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rk.android.dongchangfu.entity.Feedback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import stubserver.StubServer;

/** Feedback from MyFragment's 意见反馈: send it with photos, find it in the list, read the replies. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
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

    /** Taps the add tile of the photo grid, ticks the first n pictures in the chooser and hands them back. */
    private void addPhotos(AddFeedbackActivity form, int ticks) {
        form.adapter.getView(form.adapter.getCount() - 1, null, form.gvPhoto).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity chooser = screens.open(MultiImageSelectorActivity.class, pick.intent);
        ListView list = chooser.findViewById(android.R.id.list);
        for (int i = 0; i < ticks; i++) list.performItemClick(list.getChildAt(i), i, i);
        chooser.findViewById(android.R.id.button1).performClick();
        shadowOf(form).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void sendsFeedbackWithPhotosThenListsItAndReadsItsReplies() throws Exception {
        ProfileFeedbackScreens.pictures(4);
        FeedbackActivity list = screens.open(FeedbackActivity.class, null);
        waitFor(() -> list.adapter.getCount() == 1);
        assertEquals("地图加载慢", list.adapter.getItem(0).getTitle());

        list.rightTv1.performClick();
        AddFeedbackActivity form = screens.open(AddFeedbackActivity.class, shadowOf(list).getNextStartedActivity());
        form.etTitle.setText("通知推送");
        form.etContent.setText("希望增加推送提醒。");
        addPhotos(form, 4);
        waitFor(() -> form.photos.size() == 4);
        assertEquals(5, form.adapter.getCount()); // four photos and the add tile
        // the grid takes four a row, so 提交 stays on the screen below the photos
        int[] at = new int[2];
        form.btnSubmit.getLocationInWindow(at);
        assertTrue(form.btnSubmit.getHeight() > 0 && at[1] + form.btnSubmit.getHeight() <= form.btnSubmit.getRootView().getHeight());
        form.btnSubmit.performClick();
        waitFor(() -> list.adapter.getCount() == 2);

        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        JsonObject saved = StubServer.get().records().first("feedback", "title", "通知推送");
        assertEquals("u1001", saved.get("feedbackUserId").getAsString());
        assertEquals("希望增加推送提醒。", saved.get("content").getAsString());
        assertEquals(4, new JsonParser().parse(saved.get("images").getAsString()).getAsJsonArray().size());
        Feedback mine = list.adapter.getItem(0);
        assertEquals("通知推送", mine.getTitle());
        assertEquals(saved.get("oid").getAsString(), mine.getOid());

        // The office answers it; the detail screen opened from the list shows the answer and the photos.
        JsonObject reply = new JsonObject();
        reply.addProperty("pid", mine.getOid());
        reply.addProperty("userName", "管理员");
        reply.addProperty("time", "2026-12-16 09:00:00");
        reply.addProperty("content", "已记录，下个版本提供。");
        StubServer.get().records().add("feedbackreplies", "oid", reply);
        list.adapter.getView(0, null, list.listView.getRefreshableView()).performClick();
        FeedbackDetailActivity detail = screens.open(FeedbackDetailActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> detail.replyAdapter.getCount() == 1);
        assertEquals("已记录，下个版本提供。", detail.replyAdapter.getItem(0).getContent());
        assertEquals("通知推送", detail.titleView.getText().toString());
        assertEquals(View.VISIBLE, detail.photoGrid.getVisibility());
        assertEquals(4, detail.photoGrid.getAdapter().getCount());
    }

    @Test
    public void theChooserTakesAtMostFivePhotos() throws Exception {
        ProfileFeedbackScreens.pictures(6);
        AddFeedbackActivity form = screens.open(AddFeedbackActivity.class, null);
        form.adapter.getView(0, null, form.gvPhoto).performClick();
        Intent pick = shadowOf(form).peekNextStartedActivityForResult().intent;
        assertEquals(5, pick.getIntExtra("max_select_count", 0));
        assertEquals(1, pick.getIntExtra("select_count_mode", 0));

        addPhotos(form, 6);
        waitFor(() -> form.photos.size() == 5);
        assertEquals(5, form.photos.size());
        assertEquals(6, form.adapter.getCount()); // five photos and the add tile
    }

    @Test
    public void aFeedbackWithoutTitleOrContentIsNotSent() throws Exception {
        AddFeedbackActivity form = screens.open(AddFeedbackActivity.class, null);
        form.etContent.setText("希望增加推送提醒。");
        form.btnSubmit.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        form.etTitle.setText("通知推送");
        form.etContent.setText("");
        form.btnSubmit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(1, StubServer.get().records().all("feedback").size());
        assertFalse(form.isFinishing());
    }
}
