package com.rk.android.dongchangfu.ui.service.command_center_new;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.Menu;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.nav.UserSession;

/** The steps the command-center tests share: sign in, open 指挥中心 as the service grid does, tap, wait. */
public final class CommandCenterFlow {
    private CommandCenterFlow() {
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        testsupport.FreshApp.waitFor(done);
    }

    /** The tile bh 105 of the signed-in menu tree, as RenriToFragment.onItemClick hands it on. */
    static Menu tile(Menu[] menus) {
        for (Menu m : menus) {
            if ("105".equals(m.getBh())) return m;
            Menu found = m.getList() == null ? null : tile(m.getList().toArray(new Menu[0]));
            if (found != null) return found;
        }
        return null;
    }

    /** Signs in as government staff and opens the command center on its list page, loaded. */
    public static CommandCenterNewActivity open() throws InterruptedException {
        testsupport.FreshApp.signIn("zhangwei", "gov123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommandCenterNewActivity.class)
                .putExtra("key_entity", tile(new Gson().fromJson(UserSession.getControl(), Menu[].class)));
        CommandCenterNewActivity center = Robolectric.buildActivity(CommandCenterNewActivity.class, intent).setup().get();
        CommandCenterListNewFragment list = page(center, 0);
        waitFor(() -> list.listAdapter.getData().size() > 0);
        return center;
    }

    @SuppressWarnings("unchecked")
    public static <T> T page(CommandCenterNewActivity center, int index) {
        return (T) center.fragmentAdapter.getItem(index);
    }

    /** Taps the bottom tab of a page, as the user switches pages. */
    public static <T> T showPage(CommandCenterNewActivity center, int index) {
        center.mTabLayout.getTabAt(index).select();
        return page(center, index);
    }

    /** Taps the view showing this text inside root (or its nearest clickable parent). */
    public static void tap(View root, String text) {
        View v = find(root, text);
        // a list just filled lays its rows out at the next frame
        for (int i = 0; v == null && i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            v = find(root, text);
        }
        if (v == null) throw new AssertionError("no view with text " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The activity the given one started last, built from the intent it started. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, started).setup().get();
    }
}
