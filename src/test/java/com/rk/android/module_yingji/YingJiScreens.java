package com.rk.android.module_yingji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectorActivity;
import com.rk.android.dongchangfu.ui.my.LoginActivity;
import com.rk.android.module_yingji.ui.ent.entity.YjEnt;
import com.rk.android.module_yingji.ui.newui.SafeMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.nav.UserSession;
import stubserver.StubServer;

/** What the safety-module tests share: the two entries, opening the screens the app starts, taps, dialogs, pictures. */
public final class YingJiScreens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public YingJiScreens() throws Exception {
        testsupport.FreshApp.start();
    }

    /** Signs in and enters 安全应急 as the service menu does for government staff (RenriToFragment, code 123). */
    public SafeMainActivity enterAsStaff(String user, String password) throws Exception {
        signIn(user, password);
        SPUtils.getInstance().put("user_id", UserSession.getUserId());
        SPUtils.getInstance().put("user_type", UserSession.getUser().getUserType());
        SPUtils.getInstance().put("ent", "");
        return open(SafeMainActivity.class, null);
    }

    /**
     * Signs in and enters 安全检查 as the enterprise service tab does (EntServiceFragment): the account's enterprise,
     * as the enterprise lookup answers it, stored under "ent", then the user id.
     */
    public SafeMainActivity enterAsEnterprise(String user, String password) throws Exception {
        signIn(user, password);
        YjEnt ent = new Gson().fromJson(StubServer.get().records().first("yingji_enterprises", "account", UserSession.getUserId()), YjEnt.class);
        SPUtils.getInstance().put("ent", new Gson().toJson(ent));
        SPUtils.getInstance().put("user_id", UserSession.getUserId());
        return open(SafeMainActivity.class, null);
    }

    /**
     * Signs in through LoginActivity (an enterprise on its enterprise tab), also after another account, until the
     * session holds this user. The login screen is closed with the others.
     */
    void signIn(String user, String password) throws InterruptedException {
        com.google.gson.JsonObject account = StubServer.get().records().first("users", "loginNm", user);
        LoginActivity login = open(LoginActivity.class, null);
        if ("4".equals(account.get("userType").getAsString())) tap(login.findViewById(com.rk.android.dongchangfu.R.id.llQy));
        ((EditText) login.findViewById(com.rk.android.dongchangfu.R.id.userNameET)).setText(user);
        ((EditText) login.findViewById(com.rk.android.dongchangfu.R.id.pwdET)).setText(password);
        tap(login.findViewById(com.rk.android.dongchangfu.R.id.loginBtn));
        waitFor(() -> account.get("id").getAsString().equals(UserSession.getUserId()));
        assertEquals(account.get("id").getAsString(), UserSession.getUserId());
    }

    /** Starts the activity with the intent the previous screen built (null: a plain one). */
    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type,
                intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), type)).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The screen the given one started last, opened with its intent. */
    public <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        return open(type, intent);
    }

    /** Opens the screen the caller started for a result. */
    public <T extends Activity> T forResult(Activity caller, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        return open(type, started.intent);
    }

    /** Hands the picker's answer back to the caller, as Android does when the picker finishes. */
    public static void answer(Activity picker, Activity caller) {
        ShadowActivity p = shadowOf(picker);
        shadowOf(caller).receiveResult(picker.getIntent(), p.getResultCode(), p.getResultIntent());
        idle();
    }

    /** Closes what was opened, so that no screen of one test takes the events of the next. */
    public void closeAll() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        opened.clear();
    }

    /** A tap, then the main looper runs (the bound clicks take one tap per pass of the looper). */
    public static void tap(View v) {
        v.performClick();
        idle();
    }

    /** A tap on a submit button that ignores a second tap within half a second; a finger reaches only a button with room. */
    public static void submit(View v) throws InterruptedException {
        assertRoom(v);
        Thread.sleep(550);
        tap(v);
    }

    /** Typing into a field, which a finger reaches only when it has room. */
    public static void type(EditText field, String text) {
        assertRoom(field);
        field.setText(text);
    }

    /** The view has room in its window: a width and a height. */
    public static void assertRoom(View v) {
        assertTrue(v.getResources().getResourceEntryName(v.getId()) + " has no room in the window", v.getWidth() > 0 && v.getHeight() > 0);
    }

    /** A tap on the row at position of a list (BaseQuickAdapter). */
    public static void item(BaseQuickAdapter<?, ?> adapter, int position) {
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
        idle();
    }

    /** Whether the open dialog lists this text. */
    public static boolean listed(String text) {
        return ShadowDialog.getLatestDialog() instanceof MaterialDialog && ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems() != null
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems().contains(text);
    }

    /** Picks the item with this text in the open list dialog. */
    public static void pick(String text) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        android.support.v7.widget.RecyclerView list = dialog.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(dialog.getItems().indexOf(text)).itemView.performClick();
        idle();
    }

    /** The positive button of the open dialog. */
    public static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        testsupport.FreshApp.waitFor(done);
    }

    /** Waits for a toast and returns its text. */
    public static String toast() throws InterruptedException {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** A picture on the device, where the picture chooser looks. */
    public static void picture(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Files.copy(new File("src/main/res/drawable/back_black.png").toPath(), new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** In the picture chooser the caller opened, ticks the first picture and returns it. */
    public void choosePicture(Activity caller) {
        PictureSelectorActivity chooser = forResult(caller, PictureSelectorActivity.class);
        ((ListView) chooser.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        chooser.findViewById(android.R.id.button1).performClick();
        answer(chooser, caller);
    }
}
