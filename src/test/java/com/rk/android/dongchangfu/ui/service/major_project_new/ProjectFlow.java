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

    /** Whether a view under root shows this text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) if (shows(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return CommandCenterFlow.next(from, type);
    }

    /** A project of the stand-in's records, as the lists hand it on. */
    public static ProjectBean project(String id) {
        return new Gson().fromJson(StubServer.get().records().first("project_projects", "id", id), ProjectBean.class);
    }

    public static void addPhoto(Activity form, adapter.PhotoAdapter photos, android.widget.AbsListView grid) throws Exception {
        addPhotos(form, photos, grid, 1);
    }

    /**
     * Puts count pictures on the device, taps the add tile of the photo grid (its last cell), ticks them in the
     * chooser and hands them back to the form; the form then uploads them.
     */
    public static void addPhotos(Activity form, adapter.PhotoAdapter photos, android.widget.AbsListView grid, int count) throws Exception {
        java.io.File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            java.nio.file.Files.copy(new java.io.File("src/main/res/drawable/back_black.png").toPath(), new java.io.File(dir, "site" + i + ".png").toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        photos.getView(photos.getCount() - 1, null, grid).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        Activity chooser = Robolectric.buildActivity(me.nereo.multi_image_selector.MultiImageSelectorActivity.class, pick.intent).setup().get();
        android.widget.ListView list = chooser.findViewById(android.R.id.list);
        for (int i = 0; i < count; i++) list.performItemClick(list.getChildAt(i), i, i);
        chooser.findViewById(android.R.id.button1).performClick();
        shadowOf(form).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** A tap on a button bound by ButterKnife: its click, then the looper runs (which lets the next click through). */
    public static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The positive button of the last MaterialDialog shown (a picker's 确认, a 确定 of a question). */
    public static void confirm() {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof com.afollestad.materialdialogs.MaterialDialog && shown.get(i).isShowing()) {
                ((com.afollestad.materialdialogs.MaterialDialog) shown.get(i)).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
                return;
            }
        }
        throw new AssertionError("no dialog to confirm");
    }

    /** Row pos of a list, bound as the list binds it (the rows of a list that is not laid out). */
    public static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    /** The text of the view with this id in row pos of a list. */
    public static String text(RecyclerView list, int pos, int id) {
        return ((TextView) row(list, pos).findViewById(id)).getText().toString();
    }

    /** The activity started last by this one, built from its intent, or null. */
    public static Intent started(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }
}
