package com.rk.android.dongchangfu.ui.patrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.RKApplication;
import com.rk.android.dongchangfu.entity.PatrolMenu;
import com.rk.android.dongchangfu.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the patrol and grid-worker tests share: a fresh start, the patrol home, opening screens as the app starts them. */
public abstract class PatrolScreens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void freshApp() throws Exception {
        testsupport.FreshApp.start();
        RKApplication.gpsPoints.clear();
        // the user lets the app locate the device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Closes what was opened and puts the device and the stand-in's clock back. */
    @After
    public void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        opened.clear();
        for (String p : new String[]{"stub.clock", "location.lat", "location.lng"}) System.clearProperty(p);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        testsupport.FreshApp.waitFor(done);
    }

    /** A tap on the view; the main looper then runs (ButterKnife takes the next click only after it has). */
    public static void tap(android.view.View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Starts the activity with the intent the app built (null: a plain one). */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        Intent i = intent == null ? new Intent() : intent;
        ActivityController<T> controller = Robolectric.buildActivity(type, i.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The intent with which the app last started a screen of this type (the other starts so far are dropped). */
    public static Intent started(Class<?> type) {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) last = i;
        }
        if (last == null) throw new AssertionError("not started: " + type.getSimpleName());
        return last;
    }

    /** The screen the app started last, opened. */
    public <T extends Activity> T next(Class<T> type) {
        return open(type, started(type));
    }

    /** Signs the patrol user in; MainActivity with its 首页, the patrol tiles, once they are there. */
    public PatrolFragment patrolHome() throws Exception {
        testsupport.FreshApp.signIn("zhaolei", "patrol123");
        MainActivity main = open(MainActivity.class, new Intent().putExtra("intent_auto_login", true));
        PatrolFragment home = null;
        for (Fragment f : main.fragments) if (f instanceof PatrolFragment) home = (PatrolFragment) f;
        PatrolFragment found = home;
        waitFor(() -> found.adapter.getData().size() == 14);
        return home;
    }

    /** A tap on the patrol tile of that name. */
    public static void tile(PatrolFragment home, String name) {
        List<PatrolMenu> tiles = home.adapter.getData();
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i).getName().equals(name)) {
                home.onItemClick(home.adapter, null, i);
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    public static List<JsonObject> records(String table, String field, String value) {
        return StubServer.get().records().where(table, field, value);
    }

    /** zhaolei's id card: the user of his clock-ins. */
    public static final String ZHAOLEI = "371502199305080035";
}
