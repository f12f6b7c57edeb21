package com.rk.android.module_oa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.module_oa.constant.OAPreferenceSetting;

import org.robolectric.Robolectric;

/** Steps the tests share: sign in and open the main screen, which opens the OA session; follow a started screen; tap; a list's row. */
public final class OaSession {
    private OaSession() {
    }

    public static MainActivity signIn(String user, String password) throws Exception {
        testsupport.FreshApp.start();
        testsupport.FreshApp.signIn(user, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("intent_auto_login", true)).setup().get();
        testsupport.FreshApp.waitFor(() -> !OAPreferenceSetting.getTokenSid().isEmpty());
        return main;
    }

    /** The next screen of that type the activity started (skipping others, e.g. the permission request). */
    public static Intent started(Activity from, Class<?> type) {
        Intent next;
        do next = shadowOf(from).getNextStartedActivity();
        while (next != null && (next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName())));
        if (next == null) throw new AssertionError("no " + type.getSimpleName() + " started");
        return next;
    }

    /** A tap, then the main looper runs: ButterKnife's bound clicks take one tap per pass of the looper. */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list at that adapter position, after the list is laid out as on a screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }
}
