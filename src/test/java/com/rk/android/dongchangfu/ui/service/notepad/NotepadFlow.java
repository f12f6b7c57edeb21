package com.rk.android.dongchangfu.ui.service.notepad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.ui.my.LoginActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import app.nav.UserSession;

/** The steps the notepad tests share: sign in, open the list as the service menu does, wait. */
final class NotepadFlow {
    private NotepadFlow() {
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        testsupport.FreshApp.waitFor(done);
    }

    /** Signs in through LoginActivity as the user does. */
    static void signIn(String user, String password) throws InterruptedException {
        testsupport.FreshApp.signIn(user, password);
    }

    /** The intent of RenriToFragment.onItemClick for the tile bh 117 of the signed-in menu tree. */
    static Intent serviceMenuIntent() {
        Menu tile = null;
        for (Menu top : new Gson().fromJson(UserSession.getControl(), Menu[].class)) {
            if ("1".equals(top.getBh())) {
                for (Menu m : top.getList()) if ("117".equals(m.getBh())) tile = m;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("key_entity", tile);
        return intent;
    }

    static NotepadActivity openList() throws InterruptedException {
        Intent intent = serviceMenuIntent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), NotepadActivity.class);
        NotepadActivity list = Robolectric.buildActivity(NotepadActivity.class, intent).setup().get();
        waitFor(() -> list.adapter.getCount() > 0);
        return list;
    }

    /** The activity the given one started last, built from the intent it started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }
}
