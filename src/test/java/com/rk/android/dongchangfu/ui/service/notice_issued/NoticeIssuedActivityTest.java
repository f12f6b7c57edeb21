package com.rk.android.dongchangfu.ui.service.notice_issued;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.dongchangfu.ui.home.HomeNewFragment;
import com.rk.android.library.ui.view.MarqueeTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import stubserver.StubServer;

/** Publishing a notice from NoticeIssuedActivity (service menu code 114) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NoticeIssuedActivityTest {

    /** A 1x1 PNG. */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);

    @Before
    public void signIn() throws Exception {
        testsupport.FreshApp.start();
        testsupport.FreshApp.signIn("zhangwei", "gov123");
        ShadowToast.reset();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        testsupport.FreshApp.waitFor(done);
    }

    /** The screen as RenriToFragment.onItemClick opens it for the menu item bh 114. */
    private NoticeIssuedActivity open() {
        Menu menu = new Menu("114", "通知发布", null);
        menu.setPermission(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeIssuedActivity.class);
        intent.putExtra("key_entity", menu);
        return Robolectric.buildActivity(NoticeIssuedActivity.class, intent).setup().get();
    }

    /** Pictures in the folder the chooser lists. */
    private static ArrayList<String> pictures(int count) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File f = new File(dir, "notice_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(PNG);
            }
            paths.add(f.getAbsolutePath());
        }
        return paths;
    }

    /** Taps the add tile of the photo grid; returns the chooser start it made. */
    private static ShadowActivity.IntentForResult tapAddPhoto(NoticeIssuedActivity activity) throws Exception {
        activity.adapter.getView(activity.adapter.getCount() - 1, null, activity.gvPhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(MultiImageSelectorActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    private static void choose(NoticeIssuedActivity activity, ShadowActivity.IntentForResult started, List<String> paths)
            throws Exception {
        Intent result = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(paths));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        waitFor(() -> activity.photos.size() == paths.size());
    }

    @Test
    public void publishesNoticeWithPhotosAndHomeListsIt() throws Exception {
        NoticeIssuedActivity activity = open();
        assertEquals("通知发布", activity.tvTitle.getText().toString());

        choose(activity, tapAddPhoto(activity), pictures(5));
        assertEquals(5, activity.photos.size());
        assertEquals(6, activity.adapter.getCount());

        activity.etTitle.setText("停水通知");
        activity.etContent.setText("明日九时至十二时停水。");
        shadowOf(Looper.getMainLooper()).idle();
        // the grid takes four a row, so the type below the photos stays on the screen
        int[] at = new int[2];
        activity.tvType.getLocationInWindow(at);
        assertTrue(activity.tvType.getHeight() > 0 && at[1] + activity.tvType.getHeight() <= activity.tvType.getRootView().getHeight());
        activity.tvType.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog types = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView items = types.getRecyclerView();
        items.measure(0, 0);
        items.layout(0, 0, 480, 800);
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("公共公告", activity.tvType.getText().toString());

        activity.btnSubmit.performClick();
        waitFor(activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> saved = StubServer.get().records().where("notices", "title", "停水通知");
        assertEquals(1, saved.size());
        JsonObject notice = saved.get(0);
        assertEquals("明日九时至十二时停水。", notice.get("content").getAsString());
        assertEquals("2", notice.get("releaseType").getAsString());
        JsonArray attachment = new JsonParser().parse(notice.get("attachment").getAsString()).getAsJsonArray();
        assertEquals(5, attachment.size());
        assertTrue(attachment.get(0).getAsJsonObject().get("url").getAsString()
                .startsWith(StubServer.get().url("media") + "upload/"));

        // The home page's notice bar lists the public notices (commonNotice!list type 1, releaseType 2).
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabLayout.getTabAt(0).select();
        MarqueeTextView bar = ((HomeNewFragment) main.fragments.get(0)).noticeMarquee;
        waitFor(() -> bar.getChildCount() > 0);
        assertEquals("停水通知", ((TextView) bar.getChildAt(0)).getText().toString());
    }

    @Test
    public void emptyTitleContentOrTypeIsRefusedBeforeSending() throws Exception {
        NoticeIssuedActivity activity = open();
        int before = StubServer.get().records().all("notices").size();

        activity.btnSubmit.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        activity.etTitle.setText("标题");
        activity.btnSubmit.performClick();
        assertEquals("请输入通知内容", ShadowToast.getTextOfLatestToast());

        activity.etContent.setText("内容");
        activity.btnSubmit.performClick();
        assertEquals("请选择发布类型", ShadowToast.getTextOfLatestToast());

        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, StubServer.get().records().all("notices").size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void chooserTakesAtMostFivePhotos() throws Exception {
        NoticeIssuedActivity activity = open();
        pictures(6);
        ShadowActivity.IntentForResult started = tapAddPhoto(activity);
        assertEquals(2001, started.requestCode);

        MultiImageSelectorActivity chooser = Robolectric.buildActivity(MultiImageSelectorActivity.class, started.intent)
                .setup().get();
        ListView list = chooser.findViewById(android.R.id.list);
        for (int i = 0; i < 6; i++) {
            list.performItemClick(null, i, i);
        }
        chooser.findViewById(android.R.id.button1).performClick();
        ArrayList<String> chosen = shadowOf(chooser).getResultIntent().getStringArrayListExtra("select_result");
        assertEquals(5, chosen.size());
    }
}
