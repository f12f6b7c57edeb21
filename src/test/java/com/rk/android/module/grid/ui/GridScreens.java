package com.rk.android.module.grid.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.dongchangfu.ui.patrol.PatrolFragment;
import com.rk.android.dongchangfu.ui.service.RenriToFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the environmental supervision tests share: a fresh start, the entry from the menus, opening screens, taps by text. */
abstract class GridScreens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void freshApp() throws Exception {
        testsupport.FreshApp.start();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        testsupport.FreshApp.waitFor(done);
    }

    /**
     * Signs in and opens 环境监管 as the user does: MainActivity's service tile 118 (RenriToFragment), or for a patrol
     * user the tile 环境监管 of its home page (PatrolFragment). The dashboard once it has its figures.
     */
    AirXunJianActivity dashboard(String user, String password) throws Exception {
        testsupport.FreshApp.signIn(user, password);
        MainActivity main = open(MainActivity.class, new Intent().putExtra("intent_auto_login", true));
        for (Fragment f : main.fragments) {
            if (f instanceof RenriToFragment) {
                RenriToFragment tiles = (RenriToFragment) f;
                main.mViewPager.setCurrentItem(main.fragments.indexOf(f));
                waitFor(() -> tiles.menuAdapter.getData().size() > 0);
                List<Menu> menus = tiles.menuAdapter.getData();
                for (int i = 0; i < menus.size(); i++) {
                    if ("118".equals(menus.get(i).getBh())) tiles.onItemClick(tiles.menuAdapter, null, i);
                }
            } else if (f instanceof PatrolFragment) {
                PatrolFragment home = (PatrolFragment) f;
                waitFor(() -> home.adapter != null && home.adapter.getData().size() > 0);
                for (int i = 0; i < home.adapter.getData().size(); i++) {
                    if ("环境监管".equals(home.adapter.getData().get(i).getName())) home.onItemClick(home.adapter, null, i);
                }
            }
        }
        AirXunJianActivity dashboard = next(main, AirXunJianActivity.class);
        waitFor(() -> dashboard.stateAdapter.getData().size() > 0 && dashboard.taskList.size() > 0);
        return dashboard;
    }

    /** Starts the activity with the intent the app built (null: a plain one). */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        Intent i = intent == null ? new Intent() : intent;
        ActivityController<T> controller = Robolectric.buildActivity(type, i.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The screen the activity started last, opened. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + " (" + started + ")");
        }
        return open(type, started);
    }

    /** Closes what was opened, so that no screen of one test takes the events of the next. */
    @After
    public void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        opened.clear();
    }

    /** A finger's tap on the text: on its nearest clickable view, or on its row of a list. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on the screen");
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, position);
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the text in the dialog shown last. */
    static void tapInDialog(String text) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** In the picture chooser that the activity started last, the first picture ticked and handed back to it. */
    void pickFirstPicture(Activity asked) {
        ShadowActivity.IntentForResult pick = shadowOf(asked).getNextStartedActivityForResult();
        Activity chooser = open(PictureSelectorActivity.class, pick.intent);
        ListView pictures = chooser.findViewById(android.R.id.list);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        chooser.findViewById(android.R.id.button1).performClick();
        shadowOf(asked).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Puts n pictures where the picture chooser looks for them. */
    static void pictures(int n) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 1; i <= n; i++) {
            Files.copy(new File("src/main/res/drawable/back_black.png").toPath(), new File(dir, "photo" + i + ".png").toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
