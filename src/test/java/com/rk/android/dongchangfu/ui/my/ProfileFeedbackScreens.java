package com.rk.android.dongchangfu.ui.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;


/** What the profile and feedback tests share: signing in, opening screens, pictures on the device. */
final class ProfileFeedbackScreens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Signs in through LoginActivity, as LoginActivityTest does. */
    void signIn(String user, String password) throws InterruptedException {
        testsupport.FreshApp.signIn(user, password);
    }

    /** Starts the activity with the intent the previous screen built (null: a plain one). */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type,
                intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), type)).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Closes what was opened, so that no screen of one test takes the events of the next. */
    void closeAll() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        opened.clear();
    }

    /** Puts n pictures where the image choosers look for them. */
    static void pictures(int n) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 1; i <= n; i++) {
            Files.copy(new File("src/main/res/drawable/back_black.png").toPath(), new File(dir, "photo" + i + ".png").toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Runs the main looper, its clock going on with the wall clock (the pull-to-refresh lists
     * start loading after their scroll animation), until done holds; answers come on OkHttp
     * threads. At most 30 s.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
