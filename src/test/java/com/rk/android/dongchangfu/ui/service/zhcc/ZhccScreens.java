package com.rk.android.dongchangfu.ui.service.zhcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import launcher.Launcher;

/**
 * What the tests of 智慧创城 and 智慧人社 share: a fresh app on a device with its storage and media store, signing in,
 * opening screens with the intents the program builds and handing their results back, tapping list rows and the
 * entries of list dialogs, the device's camera and pictures.
 */
public final class ZhccScreens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public ZhccScreens(String user, String password) throws Exception {
        testsupport.FreshApp.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowContentResolver.registerProviderInternal("media", new Launcher.LegacyMediaStore());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        testsupport.FreshApp.signIn(user, password);
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type,
                intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), type)).setup();
        opened.add(c);
        return c.get();
    }

    /** The screen that the app started last (waiting for it at most 30 s), opened with the intent the app built. */
    public <T extends Activity> T next(Class<T> type) {
        try {
            // a gated entry may first fetch the user's sub-roles
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Hands the result of a screen that finished to the screen that started it. */
    public static void back(Activity finished, Activity caller) {
        assertEquals(true, finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** The row at a position of a list, laid out as on the screen. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    public static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        settle();
    }

    /** The list of a tab (a fragment of the screen's viewPager). */
    public static RecyclerView tab(Activity screen, int tab) {
        android.support.v4.view.ViewPager pager = screen.findViewById(com.rk.android.dongchangfu.R.id.viewPager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView()
                .findViewById(com.rk.android.dongchangfu.R.id.recyclerView);
    }

    /** The rows of an event list as "name state; ". */
    public static String namesAndStates(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = row(list, i);
            sb.append(((android.widget.TextView) r.findViewById(com.rk.android.dongchangfu.R.id.tvName)).getText()).append(' ')
                    .append(((android.widget.TextView) r.findViewById(com.rk.android.dongchangfu.R.id.tvState)).getText()).append("; ");
        }
        return sb.toString();
    }

    /** The newest list dialog that shows, or null. */
    public static MaterialDialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof MaterialDialog && shown.get(i).isShowing()) return (MaterialDialog) shown.get(i);
        }
        return null;
    }

    /** Waits for a list dialog with that many entries and picks one. */
    public static void choose(int entries, int position) throws InterruptedException {
        waitFor(() -> dialog() != null && dialog().getRecyclerView().getAdapter().getItemCount() == entries);
        assertEquals(entries, dialog().getRecyclerView().getAdapter().getItemCount());
        tap(dialog().getRecyclerView(), position);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A picture on the device, in the Pictures folder the choosers and the media store list. */
    public static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(70, 130, 180));
        try (OutputStream o = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return file;
    }

    /** The camera the activity asked for takes a picture and hands it back. */
    public static void camera(Activity caller) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", intent.getAction());
        Launcher.takePicture(RuntimeEnvironment.getApplication(), intent);
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, new Intent());
    }

    /**
     * Runs the main looper with its clock going on (the lists start loading after their refresh animation) until
     * done holds; answers come on OkHttp threads. At most 30 s.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        settle();
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes what was opened, so that no screen of one test takes the events of the next. */
    public void close() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        opened.clear();
    }
}
