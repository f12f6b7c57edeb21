package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.my.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import app.nav.UserSession;
import stubserver.StubServer;

/**
 * A fresh start for a test of the screens: the tests of one Robolectric class loader share the JVM's static state.
 * The app and the utility library (its top activity, its preferences) keep the first Application they see (each test
 * has a new one, with new preferences); EventBus's default
 * bus keeps the screens of earlier tests registered, and its main-thread delivery stays "active" for good when a
 * test ends with a delivery still queued. The stand-in's records are reloaded from its data. Retrofit hands its
 * answers to the main thread, as on a device, only where it sees Android's VM.
 */
public final class FreshApp {
    private FreshApp() {
    }

    public static void start() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        app.util.AppUtils2.application = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(com.blankj.utilcode.util.SPUtils.class, "SP_UTILS_MAP").clear();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // a bound click of an earlier test whose looper never ran again leaves ButterKnife's clicks off
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // the push stand-in's switches, which the app turns off on a push state, are on at a device's start
        com.huawei.hms.support.api.push.PushReceiver.receiveNormalMsg = com.huawei.hms.support.api.push.PushReceiver.receiveNotifyMsg = true;
        StubServer.start().reload();
    }

    /** Signs in through LoginActivity (its default tab) as the user does, until the session holds the user. */
    public static void signIn(String user, String password) throws InterruptedException {
        signIn(user, password, 0);
    }

    /** The same on one of LoginActivity's account-type tabs (e.g. R.id.llGr individual, R.id.llQy enterprise). */
    public static void signIn(String user, String password, int typeView) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (typeView != 0) {
            login.findViewById(typeView).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) login.findViewById(R.id.userNameET)).setText(user);
        ((EditText) login.findViewById(R.id.pwdET)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        // an earlier user may still be signed in: the screen closes once this one's sign-in is stored
        waitFor(() -> login.isFinishing() && UserSession.isLogin());
        assertTrue(UserSession.isLogin());
    }

    /** Runs the main looper until done holds (at most 30 s): the answers come from the stand-in's threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
