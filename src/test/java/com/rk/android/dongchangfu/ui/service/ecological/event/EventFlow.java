package com.rk.android.dongchangfu.ui.service.ecological.event;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.ecological.MyTasksActivity;
import com.rk.android.dongchangfu.ui.service.wlw.HbwlwActivty;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The steps the event tests share: sign in, open the hub and the user's tasks, act on an event. */
final class EventFlow {
    private EventFlow() {
    }

    /** A fresh start; the forms' attachment lists are static and outlive the screens of earlier tests. */
    static void start() throws Exception {
        testsupport.FreshApp.start();
        AirReportActivity.reportMediaList.clear();
        DetailsActivity.mediaList.clear();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        testsupport.FreshApp.waitFor(done);
    }

    static void signIn(String user, String password) throws InterruptedException {
        testsupport.FreshApp.signIn(user, password);
    }

    /** The event's record in the stand-in, by its title. */
    static JsonObject event(String title) {
        return StubServer.get().records().first("events_events", "eventTitle", title);
    }

    static int state(String title) {
        return event(title).get("eventStatus").getAsInt();
    }

    /** 环保物联网 (HbwlwActivty) with its counters loaded. */
    static HbwlwActivty hub() throws InterruptedException {
        HbwlwActivty hub = Robolectric.buildActivity(HbwlwActivty.class).setup().get();
        waitFor(() -> hub.tvCount.getText().length() > 0 && hub.jaTV.getText().length() > 0);
        return hub;
    }

    /** The activity the given one started last, built from the intent it started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", started);
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** 我的任务 from the hub, loaded. */
    static MyTasksActivity myTasks() throws InterruptedException {
        HbwlwActivty hub = hub();
        hub.findViewById(R.id.llTask).performClick();
        MyTasksActivity tasks = next(hub, MyTasksActivity.class);
        waitFor(() -> tasks.adapter.getItemCount() > 0);
        return tasks;
    }

    /** The event's work item in 我的任务 opened (TaskDetailsActivity), its details tab loaded. */
    static DetailsActivity openTask(String title) throws InterruptedException {
        MyTasksActivity tasks = myTasks();
        for (int i = 0; i < tasks.adapter.getItemCount(); i++) {
            if (title.equals(tasks.tasks.get(i).getBaEvent().getEventTitle())) {
                tasks.recyclerView.scrollToPosition(i);
                tasks.recyclerView.measure(0, 0);
                tasks.recyclerView.layout(0, 0, 720, 4000);
                tasks.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.llItem).performClick();
                return details(next(tasks, TaskDetailsActivity.class));
            }
        }
        throw new AssertionError(title + " is not among the user's tasks");
    }

    /** The details tab of the event screen, once the event has loaded. */
    static DetailsActivity details(TaskDetailsActivity task) throws InterruptedException {
        DetailsActivity details = (DetailsActivity) task.getLocalActivityManager().getCurrentActivity();
        waitFor(() -> details.currentDetails != null);
        return details;
    }

    /** The tab screen shown after a tap on the tab. */
    static Activity tab(TaskDetailsActivity task, int tabId) {
        tap(task.findViewById(tabId));
        return task.getLocalActivityManager().getCurrentActivity();
    }

    /** A tap as a finger gives it: after the last one has settled (ButterKnife drops a tap that follows another at once). */
    static void tap(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Types the opinion and taps 提交 of the handling panel. */
    static void submit(DetailsActivity details, String advice) {
        ((TextView) details.findViewById(R.id.edtAdvice)).setText(advice);
        tap(details.btnSubmit);
    }

    /** A photo as the capture screen hands it back (RecordVideoActivity's result 1001). */
    static void photo(Activity screen, int requestCode) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(launcher.DeviceCamera.PICTURE);
        }
        Intent data = new Intent().putExtra("TAKE_PHOTO_PATH", file.getPath());
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, 1001), ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    /** Taps the row of the open dialog's list (or of the given list) that shows the text. */
    static void pick(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (contains(row, text)) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The list of the open dialog that has one (a loading dialog may show after it), laid out. */
    static AdapterView<?> dialogList(int id) throws InterruptedException {
        waitFor(() -> openDialogWith(id) != null);
        Dialog d = openDialogWith(id);
        if (d == null) throw new AssertionError("no open dialog with a list " + id);
        AdapterView<?> list = d.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        return list;
    }

    static Dialog openDialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    static boolean contains(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
