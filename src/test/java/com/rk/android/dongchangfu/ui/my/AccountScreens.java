package com.rk.android.dongchangfu.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.function.BooleanSupplier;

/** What the tests of the account screens share: a fresh start, a tap, a bounded wait. */
final class AccountScreens {
    private AccountScreens() {
    }

    /** A fresh start (see testsupport.FreshApp). */
    static void freshStart() throws Exception {
        testsupport.FreshApp.start();
    }

    /** A tap, then the main looper runs: the bound clicks take one tap per pass of the looper. */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (at most 10 s): the answers come on OkHttp threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        testsupport.FreshApp.waitFor(done);
    }
}
