package com.rk.android.dongchangfu.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** What the tests of the account screens share: a fresh start, a tap, a bounded wait. */
final class AccountScreens {
    private AccountScreens() {
    }

    /**
     * This test's application for the app's preferences, the stand-in's records fresh from data/,
     * and EventBus's main-thread delivery awake: Robolectric empties the main looper after each
     * test, and a delivery that was waiting there is lost, after which EventBus waits for it for
     * good (events posted from other threads, e.g. the answers of Retrofit on the JVM, reach no
     * screen).
     */
    static void freshStart() throws Exception {
        app.util.AppUtils2.application = RuntimeEnvironment.getApplication();
        StubServer.start().reload();
        Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        Handler handler = (Handler) poster.get(EventBus.getDefault());
        handler.sendMessage(handler.obtainMessage());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs: the bound clicks take one tap per pass of the looper. */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (at most 10 s): the answers come on OkHttp threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
