package testsupport;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * A fresh start for a test of the screens: the tests of one Robolectric class loader share the JVM's static state.
 * The app keeps the first Application it sees (each test has a new one, with new preferences); EventBus's default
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
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        StubServer.start().reload();
    }
}
