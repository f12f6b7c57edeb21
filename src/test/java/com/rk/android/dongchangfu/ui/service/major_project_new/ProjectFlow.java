package com.rk.android.dongchangfu.ui.service.major_project_new;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.MajorProjectMainActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The steps the key-project tests share: sign in, open 重点项目 as the service grid does, its pages, the rows of a list. */
public final class ProjectFlow {
    private ProjectFlow() {
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        testsupport.FreshApp.waitFor(done);
    }

    /** Signs in as government staff and opens 重点项目 (bh 110) on its news page. */
    public static MajorProjectMainActivity open() throws Exception {
        testsupport.FreshApp.start();
        testsupport.FreshApp.signIn("zhangwei", "gov123");
        return Robolectric.buildActivity(MajorProjectMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MajorProjectMainActivity.class)).setup().get();
    }

    /** Taps a bottom-bar item or any view showing this text (its nearest clickable parent). */
    public static void tap(View root, String text) {
        CommandCenterFlow.tap(root, text);
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return CommandCenterFlow.next(from, type);
    }

    /** A project of the stand-in's records, as the lists hand it on. */
    public static ProjectBean project(String id) {
        return new Gson().fromJson(StubServer.get().records().first("project_projects", "id", id), ProjectBean.class);
    }

    /** The texts of the views with this id in the rows a list shows. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** The activity started last by this one, built from its intent, or null. */
    public static Intent started(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }
}
