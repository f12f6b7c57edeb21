package com.rk.android.dongchangfu.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.dongchangfu.ui.base.BrowserActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The steps the tests of the home and service tabs share: the main screen, its tabs, rows, started screens, pages. */
public final class HomeScreens {
    private HomeScreens() {
    }

    /** MainActivity as WelcomeActivity starts it. */
    public static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("intent_auto_login", true)).setup().get();
    }

    /** Selects the tab that holds a fragment of that type and returns the fragment. */
    public static <T extends Fragment> T tab(MainActivity main, Class<T> type) throws InterruptedException {
        for (int i = 0; i < main.fragments.size(); i++) {
            if (type.isInstance(main.fragments.get(i))) {
                main.mViewPager.setCurrentItem(i);
                testsupport.FreshApp.waitFor(() -> false);
                return type.cast(main.fragments.get(i));
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName() + " in " + main.fragments);
    }

    /** The row of a list at that adapter position, laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(list.getHeight(), 2000), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row of a list at that adapter position, as a finger does. */
    public static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The screen the app started last (null if none), without building it. */
    public static String started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.toString() : next.getComponent().getClassName();
    }

    /** The in-app browser that the app opened last (event 100017): its intent. */
    public static Intent browser(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Another app on the device, with a launcher entry. */
    public static void install(String app) {
        PackageInfo info = new PackageInfo();
        info.packageName = app;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ResolveInfo entry = new ResolveInfo();
        entry.activityInfo = new ActivityInfo();
        entry.activityInfo.packageName = app;
        entry.activityInfo.name = app + ".MainActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app), entry);
    }

    /** The page at that address on the stand-in, as the browser would load it. */
    public static String page(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
