package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import stubserver.StubServer;

/**
 * Starts the program: the stand-in back ends (stubs/server), then the app under Robolectric as
 * Android would (the manifest's Application, then the MAIN/LAUNCHER activity), and drives it by
 * commands read from standard input, printing the screen after each. Not a test: run it with the
 * README's start command (its main runs the single method below through the Robolectric runner).
 */
@RunWith(Launcher.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {TabActivityHost.class, TabActivityHost.Host.class, TabActivityHost.Spec.class})
public class Launcher {

    static final String HELP = "commands: (id-name#n: the n-th view with that id) screen | click <id-name or text> | longclick <id-name or text> | item <id-name> <position>"
            + " | type <id-name> <text> | submit <id-name> | pull <id-name> [up|down] | pictures <n> [jpg] | file <name> | location <lat> <lng>"
            + " | swipe <id-name> <dy px> | tap <id-name or text> | marker [n] | form [name=value ...] | answer <result-code> [uri] | install <package>"
            + " | allow | deny (the permission request shown) | back | wait <ms> | start <activity, fragment or view> [key=value ...] | shot <file.png> | quit"
            + " | record <table> <json> | broadcast <action> [key=value ...] | notification | services | js <name>.<method> [argument ...] | weex <module>.<method> [json array of arguments]";
    static final long QUIET_MS = 300;
    static final long SETTLE_MAX_MS = 10000;

    public static void main(String[] args) {
        StubServer.start();
        Result result = new JUnitCore().run(Request.method(Launcher.class, "run"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric's runner; the manifest's Application is used only when it is in the build. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass, defaultInjector().bind(GlobalConfigProvider.class, Runner::globalConfig).build());
        }

        static Config globalConfig() {
            Config config = new Config.Builder().build();
            String app = manifestApplication();
            if (app == null) return config;
            try {
                Class.forName(app, false, Launcher.class.getClassLoader());
                return config;
            } catch (ClassNotFoundException | LinkageError e) {
                System.out.println("(the manifest's application " + app + " is not in the build; using android.app.Application)");
                return new Config.Builder(config).setApplication(Application.class).build();
            }
        }
    }

    /** The application class named by the manifest that Robolectric reads, or null. */
    static String manifestApplication() {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            if (in == null) return null;
            Properties p = new Properties();
            p.load(in);
            String manifest = p.getProperty("android_merged_manifest");
            if (manifest == null || !new File(manifest).exists()) return null;
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element root;
            try (InputStream m = new FileInputStream(manifest)) {
                root = f.newDocumentBuilder().parse(m).getDocumentElement();
            }
            Element application = (Element) root.getElementsByTagName("application").item(0);
            String name = application == null ? "" : application.getAttributeNS("http://schemas.android.com/apk/res/android", "name");
            if (name.isEmpty()) return null;
            return name.startsWith(".") ? root.getAttribute("package") + name : name;
        } catch (Exception e) {
            return null;
        }
    }

    // ------------------------------------------------------------------------------------------

    /** An activity on the launcher's stack. */
    static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() {
            return controller.get();
        }
    }

    final List<Entry> stack = new ArrayList<>();
    /** The last start for a result that no activity of the build handles (a system picker). */
    Intent pending;
    final java.util.Map<Class<?>, org.robolectric.android.controller.ServiceController<?>> services = new java.util.LinkedHashMap<>();
    final PrintStream out = System.out;
    Application app;
    Toast lastToast;
    /** The manifest's permissions; the system's permission dialogs not answered yet, by the activity that asked. */
    String[] asked;
    final java.util.Map<Entry, Intent> requests = new java.util.HashMap<>();

    @Test
    public void run() throws Exception {
        // Retrofit hands its answers to the main thread, as on a device, only where it sees Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
        app = RuntimeEnvironment.getApplication();
        StubServer.start();
        out.println("application: " + app.getClass().getName());
        // The user has granted what the manifest asks for, so the app's permission requests pass at once;
        // -Dlauncher.permissions=none: nothing is granted yet, as on a new device (allow / deny answer the requests).
        asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        boolean granted = asked != null && !"none".equals(System.getProperty("launcher.permissions"));
        if (granted) shadowOf(app).grantPermissions(asked);
        DeviceCamera.install(app);
        // the device's settings app has the app's details page (its permissions), which the app looks for before opening it
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.applications.InstalledAppDetails";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", app.getPackageName(), null)), settings);
        if (granted && java.util.Arrays.asList(asked).contains(android.Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        }
        // The device's shared storage is mounted; its media store lets this (targetSdk 28) app name an entry's file.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new LegacyMediaStore());
        // the app's folder of native libraries, which a device gives every app (Fresco's SoLoader reads it)
        if (app.getApplicationInfo().nativeLibraryDir == null) app.getApplicationInfo().nativeLibraryDir = new File(app.getApplicationInfo().dataDir, "lib").getPath();
        settle();
        Intent main = launcherIntent();
        if (main != null) {
            launch(main, -1);
            settle();
        } else {
            out.println("(no MAIN/LAUNCHER activity in the build: use start <activity>)");
        }
        out.println(HELP);
        printScreen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.println("> " + line);
            String[] w = line.split("\\s+", 2);
            String cmd = w[0];
            String rest = w.length > 1 ? w[1].trim() : "";
            if (cmd.equals("quit")) break;
            try {
                if (!command(cmd, rest)) {
                    out.println(HELP);
                    continue;
                }
            } catch (Throwable t) {
                out.println("error: " + t);
                t.printStackTrace(out);
            }
            try {
                settle();
            } catch (Throwable t) {
                // what the app ran on its main thread threw: a device would close the app; the launcher goes on
                out.println("error on the main thread: " + t);
                t.printStackTrace(out);
            }
            printScreen();
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                close(stack.get(i));
            } catch (Throwable ignored) {
            }
        }
        out.println("bye");
    }

    boolean command(String cmd, String rest) throws Exception {
        switch (cmd) {
            case "screen":
                return true;
            case "click": {
                View v = find(rest, true);
                if (v == null) {
                    out.println("no visible view with id or text \"" + rest + "\"");
                    return true;
                }
                if (refused(v, rest)) return true;
                click(v);
                return true;
            }
            case "longclick": {
                View v = find(rest, true);
                if (v == null) {
                    out.println("no visible view with id or text \"" + rest + "\"");
                    return true;
                }
                if (refused(v, rest)) return true;
                longClick(v);
                return true;
            }
            case "submit": {
                View v = find(rest, false);
                if (!(v instanceof TextView)) {
                    out.println("no visible text field with id " + rest);
                    return true;
                }
                if (beneath(v, rest)) return true;
                int action = ((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                ((TextView) v).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                return true;
            }
            case "item":
            case "swipe":
            case "pull": {
                String[] a = (cmd.equals("pull") && rest.split("\\s+").length == 1 ? rest + " down" : rest).split("\\s+");
                if (a.length != 2) return false;
                View v = find(a[0], false);
                if (v == null) {
                    out.println("no visible view with id " + a[0]);
                    return true;
                }
                if (cmd.equals("pull") ? beneath(v, a[0]) : refused(v, a[0])) return true;
                if (cmd.equals("item")) item(v, Integer.parseInt(a[1]));
                else if (cmd.equals("swipe")) swipe(v, Float.parseFloat(a[1]));
                else pull(v, a[1].equals("down") ? -1 : 1);
                return true;
            }
            case "type": {
                String[] a = rest.split("\\s+", 2);
                if (a.length < 1 || a[0].isEmpty()) return false;
                View v = find(a[0], false);
                if (!(v instanceof TextView)) {
                    out.println("no visible text field with id " + a[0]);
                    return true;
                }
                if (refused(v, a[0])) return true;
                v.requestFocus();
                ((TextView) v).setText(a.length > 1 ? a[1] : "");
                return true;
            }
            case "answer": {
                // the user's answer in a system screen (picker, camera) that the build lacks, to the screen under it
                String[] a = rest.split("\\s+");
                if (a[0].isEmpty()) return false;
                if (pending == null || top() == null) {
                    out.println("nothing asks for an answer");
                    return true;
                }
                Intent data = a.length > 1 ? new Intent().setData(android.net.Uri.parse(a[1])) : null;
                shadowOf(shownTab() != null ? shownTab() : top().activity()).receiveResult(pending, Integer.parseInt(a[0]), data);
                pending = null;
                return true;
            }
            case "allow":
            case "deny": {
                // the system's permission dialog: the activity that asked (for a fragment of it, its activity) gets the result
                Entry e = asking();
                if (e == null && cmd.equals("allow")) {
                    // none open: the user turns the permissions on in the app's settings page (then `answer` it)
                    shadowOf(app).grantPermissions(asked);
                    out.println("(the manifest's permissions turned on in the app's settings page)");
                    return true;
                }
                if (e == null) {
                    out.println("no permission request open");
                    return true;
                }
                Intent r = requests.remove(e);
                String[] names = r.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] results = new int[names.length];
                java.util.Arrays.fill(results, cmd.equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (cmd.equals("allow")) shadowOf(app).grantPermissions(names);
                // once refused, the app is told to explain before it asks again
                else for (String p : names) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
                shadowOf(TabActivityHost.resultTarget(e.activity())).receiveResult(r, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                return true;
            }
            case "install": {
                // another app on the device (a partner app), with a launcher entry
                if (rest.isEmpty()) return false;
                android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
                info.packageName = rest;
                info.applicationInfo = new android.content.pm.ApplicationInfo();
                info.applicationInfo.packageName = rest;
                shadowOf(app.getPackageManager()).installPackage(info);
                ResolveInfo entry = new ResolveInfo();
                entry.activityInfo = new ActivityInfo();
                entry.activityInfo.packageName = rest;
                entry.activityInfo.name = rest + ".MainActivity";
                shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(rest), entry);
                out.println("(installed " + rest + ")");
                return true;
            }
            case "back": {
                Dialog d = dialog();
                // a popup window that takes focus takes the key first, and closes
                List<View> shown = popups();
                shown.retainAll(reachable()); // not one under the dialog
                View popup = shown.isEmpty() ? null : shown.get(0);
                if (popup != null && (((android.view.WindowManager.LayoutParams) popup.getLayoutParams()).flags
                        & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
                        && popup.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
                        && popup.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))) {
                    out.println("(popup closed)");
                } else if (d != null) {
                    d.onBackPressed();
                } else if (top() != null) {
                    top().activity().onBackPressed();
                } else {
                    out.println("no activity");
                }
                return true;
            }
            case "wait": {
                long ms = Long.parseLong(rest);
                for (long done = 0; done < ms; done += 50) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - done)));
                    // a frame: running animations (a drawer sliding open, a smooth scroll) take their next step
                    List<View> all = new ArrayList<>();
                    for (View root : roots()) collect(root, all);
                    for (View v : all) v.computeScroll();
                    follow();
                    Thread.sleep(Math.min(50, ms - done));
                }
                return true;
            }
            case "start": {
                String[] a = rest.split("\\s+");
                if (a[0].isEmpty()) return false;
                String name = a[0].startsWith(".") ? app.getPackageName() + a[0] : a[0];
                Intent intent = new Intent().setComponent(new ComponentName(app.getPackageName(), name));
                try {
                    Class<?> c = Class.forName(name, false, Launcher.class.getClassLoader());
                    if (android.support.v4.app.Fragment.class.isAssignableFrom(c) || View.class.isAssignableFrom(c)) {
                        intent.setComponent(new ComponentName(app.getPackageName(), FragmentHost.class.getName())).putExtra(FragmentHost.FRAGMENT, name);
                    }
                } catch (ClassNotFoundException e) {
                    // launch() says that it is not in the build
                }
                for (int i = 1; i < a.length; i++) {
                    int eq = a[i].indexOf('=');
                    int colon = a[i].indexOf(':');
                    if (colon > 0 && colon < eq) {
                        // key:some.Class={json}: a Serializable extra of that class, from JSON without spaces
                        Class<?> type = Class.forName(a[i].substring(colon + 1, eq), false, Launcher.class.getClassLoader());
                        intent.putExtra(a[i].substring(0, colon), (java.io.Serializable) new com.google.gson.Gson().fromJson(a[i].substring(eq + 1), type));
                    } else if (eq > 0) intent.putExtra(a[i].substring(0, eq), a[i].substring(eq + 1));
                }
                launch(intent, -1);
                return true;
            }
            case "pictures": {
                // n photos on the device, in the folder that the picture choosers list, named .png or as given (pictures 2 jpg)
                File dir = app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                String[] count = (rest + " png").split(" ");
                for (int i = 1; i <= Integer.parseInt(count[0]); i++) {
                    java.nio.file.Files.copy(new File("src/main/res/drawable/back_black.png").toPath(), new File(dir, "photo" + i + "." + count[1]).toPath(),
                            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                return true;
            }
            case "file": {
                // a file on the device, in its Download folder (file 住建日报.pdf): a PDF's header or the name as its text
                File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
                dir.mkdirs();
                java.nio.file.Files.write(new File(dir, rest).toPath(), (rest.endsWith(".pdf") ? "%PDF-1.4\n" : rest).getBytes("UTF-8"));
                return true;
            }
            case "location": {
                // the device moves (a patrol walking): the location stand-in's next fix is at lat lng
                String[] a = rest.split("\\s+");
                if (a.length != 2) return false;
                System.setProperty("location.lat", a[0]);
                System.setProperty("location.lng", a[1]);
                return true;
            }
            case "marker": {
                marker(rest.isEmpty() ? -1 : Integer.parseInt(rest));
                return true;
            }
            case "tap": {
                // a finger's tap: down and up at the view's middle, through the window (lists that watch touches see it)
                View v = find(rest, true);
                if (v == null) {
                    out.println("no visible view with id or text \"" + rest + "\"");
                    return true;
                }
                if (refused(v, rest)) return true;
                int[] at = new int[2];
                v.getLocationInWindow(at);
                float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
                long t = android.os.SystemClock.uptimeMillis();
                v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                return true;
            }
            case "form": {
                android.webkit.WebView web = null;
                List<View> all = new ArrayList<>();
                for (View root : roots()) collect(root, all);
                for (View v : all) if (web == null && v instanceof android.webkit.WebView) web = (android.webkit.WebView) v;
                if (web == null) out.println("no web view");
                else out.println(submitForm(web, rest.isEmpty() ? new String[0] : rest.split("\\s+")));
                return true;
            }
            case "record": {
                // a record added to the stand-in's data (e.g. a newer release), as the back end's staff would
                String[] a = rest.split("\\s+", 2);
                if (a.length != 2) return false;
                StubServer.get().records().add(a[0], null, new com.google.gson.JsonParser().parse(a[1]).getAsJsonObject());
                return true;
            }
            case "broadcast": {
                // a broadcast that the system or another app (e.g. the push service) sends to the app's receivers
                String[] a = rest.split("\\s+");
                if (a[0].isEmpty()) return false;
                Intent intent = new Intent(a[0]).setPackage(app.getPackageName());
                for (int i = 1; i < a.length; i++) {
                    int eq = a[i].indexOf('=');
                    if (eq > 0) intent.putExtra(a[i].substring(0, eq), a[i].substring(eq + 1));
                }
                app.sendBroadcast(intent);
                return true;
            }
            case "notification": {
                // a tap on the newest notification: its content intent goes to its receiver or activity
                android.app.Notification newest = null;
                for (android.app.Notification n : shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                    if (newest == null || n.when >= newest.when) newest = n;
                }
                if (newest == null || newest.contentIntent == null) {
                    out.println("no notification to tap");
                    return true;
                }
                org.robolectric.shadows.ShadowPendingIntent pi = shadowOf(newest.contentIntent);
                Intent intent = pi.getSavedIntent();
                out.println("(tapped the notification \"" + newest.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + "\")");
                if (pi.isBroadcastIntent() && intent.getComponent() != null) {
                    ((android.content.BroadcastReceiver) Class.forName(intent.getComponent().getClassName()).getDeclaredConstructor().newInstance()).onReceive(app, intent);
                } else {
                    newest.contentIntent.send();
                }
                return true;
            }
            case "services": {
                // the services the app asked to start run, as Android would run them
                for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                    Class<? extends android.app.Service> type = Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Service.class);
                    Robolectric.buildService(type, i).create().startCommand(0, 1);
                    out.println("(service " + type.getName() + " started)");
                }
                return true;
            }
            case "js": {
                // a call of the page's script to the app's JavaScript bridge, on the bridge's own thread as in a browser
                String[] a = rest.split("\\s+");
                int dot = a[0].indexOf('.');
                List<View> all = new ArrayList<>();
                for (View root : roots()) collect(root, all);
                Object bridge = null;
                for (View v : all) if (dot > 0 && bridge == null && v instanceof android.webkit.WebView) bridge = shadowOf((android.webkit.WebView) v).getJavascriptInterface(a[0].substring(0, dot));
                for (java.lang.reflect.Method m : bridge == null ? new java.lang.reflect.Method[0] : bridge.getClass().getMethods()) {
                    if (!m.getName().equals(a[0].substring(dot + 1)) || m.getParameterCount() != a.length - 1) continue;
                    Object[] args = new Object[a.length - 1];
                    for (int i = 0; i < args.length; i++) {
                        Class<?> t = m.getParameterTypes()[i];
                        args[i] = t == boolean.class ? (Object) Boolean.valueOf(a[i + 1]) : t == int.class ? (Object) Integer.valueOf(a[i + 1]) : a[i + 1];
                    }
                    Object target = bridge;
                    Object[] result = new Object[1];
                    Thread thread = new Thread(() -> {
                        try {
                            result[0] = m.invoke(target, args);
                        } catch (ReflectiveOperationException e) {
                            result[0] = e.getCause();
                        }
                    }, "JavaBridge");
                    thread.start();
                    thread.join();
                    out.println("(js " + a[0] + " returned " + result[0] + ")");
                    return true;
                }
                out.println("no bridge method " + a[0] + " with " + (a.length - 1) + " arguments on a web page shown");
                return true;
            }
            case "weex": {
                // a call of the shown Weex page's script to a module, as the engine makes it; callbacks print what they get
                String[] a = rest.split("\\s+", 2);
                int dot = a[0].indexOf('.');
                com.taobao.weex.WXSDKInstance page = null;
                for (Class<?> c = top() == null ? Object.class : top().activity().getClass(); c != Object.class; c = c.getSuperclass()) {
                    for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                        f.setAccessible(true);
                        if (page == null && f.get(top().activity()) instanceof com.taobao.weex.WXSDKInstance) page = (com.taobao.weex.WXSDKInstance) f.get(top().activity());
                    }
                }
                if (page == null || dot < 0) {
                    out.println("no Weex page shown, or not <module>.<method>");
                    return true;
                }
                com.taobao.weex.bridge.JSCallback[] callbacks = new com.taobao.weex.bridge.JSCallback[2];
                for (int i = 0; i < callbacks.length; i++) {
                    int n = i + 1;
                    callbacks[i] = new com.taobao.weex.bridge.JSCallback() {
                        public void invoke(Object data) {
                            out.println("(weex callback " + n + ": " + data + ")");
                        }

                        public void invokeAndKeepAlive(Object data) {
                            invoke(data);
                        }
                    };
                }
                Object result = page.callModuleMethod(a[0].substring(0, dot), a[0].substring(dot + 1), new org.json.JSONArray(a.length > 1 ? a[1] : "[]"), callbacks);
                out.println("(weex " + a[0] + " returned " + result + ")");
                return true;
            }
            case "shot": {
                if (rest.isEmpty()) return false;
                shot(new File(rest));
                return true;
            }
            default:
                return false;
        }
    }

    // ---- following the app ---------------------------------------------------------------------

    Intent launcherIntent() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found == null || found.isEmpty()) return null;
        ActivityInfo info = found.get(0).activityInfo;
        return main.setComponent(new ComponentName(info.packageName, info.name));
    }

    Entry top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The newest activity on the stack whose permission request (the system's dialog) is not answered yet, or null. */
    Entry asking() {
        for (int i = stack.size() - 1; i >= 0; i--) if (requests.containsKey(stack.get(i))) return stack.get(i);
        return null;
    }

    /** Runs the main looper until nothing is due, following started and finished activities. */
    void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        long start = System.currentTimeMillis();
        long quietSince = start;
        while (System.currentTimeMillis() - start < SETTLE_MAX_MS) {
            boolean busy = false;
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                busy = true;
            }
            if (follow()) busy = true;
            long now = System.currentTimeMillis();
            if (busy) {
                quietSince = now;
            } else if (now - quietSince >= QUIET_MS) {
                break;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        follow();
    }

    /** Builds the activities the app started and closes the ones it finished; true if any. */
    boolean follow() {
        boolean changed = false;
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            started.add(r);
        }
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the same starts, kept in a second list
        }
        Collections.reverse(started);
        for (ShadowActivity.IntentForResult r : started) {
            ComponentName c = r.intent.getComponent();
            try {
                // a device starts no activity of the app that its manifest doesn't declare
                if (c != null && c.getPackageName().equals(app.getPackageName())) app.getPackageManager().getActivityInfo(c, 0);
            } catch (PackageManager.NameNotFoundException e) {
                out.println("(started " + c.getClassName() + ": not declared in the manifest, a device refuses it; not followed)");
                continue;
            }
            launch(r.intent, r.requestCode);
            changed = true;
        }
        // the alarms whose time has come go off (wall-clock ones by the clock the app reads)
        org.robolectric.shadows.ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE));
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            boolean wall = a.type == android.app.AlarmManager.RTC || a.type == android.app.AlarmManager.RTC_WAKEUP;
            if (a.triggerAtTime <= (wall ? System.currentTimeMillis() : android.os.SystemClock.elapsedRealtime())) {
                alarms.fireAlarm(a);
                changed = true;
            }
        }
        // the services the app started or stopped: each created once, every start handed to it
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; changed = true) {
            try {
                Class<? extends android.app.Service> type = Class.forName(i.getComponent().getClassName(), false,
                        Launcher.class.getClassLoader()).asSubclass(android.app.Service.class);
                if (!services.containsKey(type)) {
                    services.put(type, Robolectric.buildService(type, i).create());
                    out.println("(service " + type.getName() + " created)");
                }
                services.get(type).withIntent(i).startCommand(0, services.size());
            } catch (Throwable t) {
                out.println("error starting the service " + i + ": " + t);
            }
        }
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; changed = true) {
            for (Class<?> type : new ArrayList<>(services.keySet())) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    services.remove(type).destroy();
                    out.println("(service " + type.getName() + " stopped)");
                }
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).activity();
            if (a instanceof android.app.ActivityGroup && !a.isFinishing() && TabActivityHost.childFinished((android.app.ActivityGroup) a)) a.finish();
            if (a.isFinishing() || a.isDestroyed()) {
                finish(i);
                changed = true;
            }
        }
        // a page that a web view loads finishes loading, as in a browser (Robolectric's WebView runs no page)
        List<View> views = new ArrayList<>();
        for (View root : top() == null ? new ArrayList<View>() : roots()) collect(root, views);
        for (View v : views) {
            if (!(v instanceof android.webkit.WebView) || ((android.webkit.WebView) v).getUrl() == null) continue;
            android.webkit.WebView web = (android.webkit.WebView) v;
            if (web.getUrl().equals(pages.put(web, web.getUrl()))) continue;
            android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
            if (client != null) client.onPageStarted(web, web.getUrl(), null);
            if (shadowOf(web).getWebChromeClient() != null) shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
            if (client != null) client.onPageFinished(web, web.getUrl());
            changed = true;
        }
        return changed;
    }

    final java.util.Map<android.webkit.WebView, String> pages = new java.util.WeakHashMap<>();

    void launch(Intent intent, int requestCode) {
        if (DeviceCamera.handles(intent) && requestCode >= 0 && top() != null) {
            if (!DeviceCamera.takes(intent)) {
                camera(intent);
                return;
            }
            try {
                DeviceCamera.answer(TabActivityHost.resultTarget(top().activity()), intent);
                out.println("(the camera took a picture for " + intent.getAction() + ")");
            } catch (Exception e) {
                out.println("error taking a picture: " + e);
            }
            return;
        }
        ComponentName component = intent.getComponent();
        ComponentName named = component; // the intent's own, before the one that resolves it is set on it
        if (component == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && top() != null) {
                camera(intent);
                return;
            }
            if (ri == null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) && top() != null) {
                // the system's permission dialog, over the activity that asked (a fragment asks through its activity)
                Entry asker = top();
                for (Entry e : stack) {
                    ShadowActivity.PermissionsRequest r = shadowOf(e.activity()).getLastRequestedPermission();
                    if (r != null && r.requestedPermissions == intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) asker = e;
                }
                requests.put(asker, intent);
                return;
            }
            if (ri == null || ri.activityInfo == null) {
                out.println("(started " + intent + ": no activity of the build handles it; not followed)");
                if (requestCode >= 0) pending = intent;
                return;
            }
            component = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            intent.setComponent(component);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName(), false, Launcher.class.getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException | LinkageError e) {
            StringBuilder extras = new StringBuilder();
            if (intent.getExtras() != null) {
                for (String k : new java.util.TreeSet<>(intent.getExtras().keySet())) extras.append(' ').append(k).append('=').append(intent.getExtras().get(k));
            }
            out.println("(started " + component.getClassName() + extras + ": not an activity in the build; not followed)");
            if (requestCode >= 0) pending = intent.setComponent(named); // a screen of another app: `answer` answers it
            return;
        }
        Entry below = top();
        if (below != null && !below.stopped) {
            try {
                below.controller.pause();
            } catch (Throwable t) {
                out.println("error pausing " + below.activity().getClass().getName() + ": " + t);
            }
        }
        int flags = intent.getFlags();
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
            Entry e = new Entry(c, intent, requestCode);
            stack.add(e);
            c.setup().windowFocusChanged(true);
            out.println("(started " + type.getName() + ")");
        } catch (Throwable t) {
            out.println("error starting " + type.getName() + ": " + t);
            t.printStackTrace(out);
            if (!stack.isEmpty() && top().controller.get() != null && top().activity().getClass() == type) {
                stack.remove(stack.size() - 1);
            }
            if (below != null && !below.stopped) {
                try {
                    below.controller.resume();
                } catch (Throwable ignored) {
                }
            }
            return;
        }
        if (below != null && !below.stopped) {
            try {
                below.controller.stop();
            } catch (Throwable t) {
                out.println("error stopping " + below.activity().getClass().getName() + ": " + t);
            }
            below.stopped = true;
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (int i = stack.size() - 2; i >= 0; i--) {
                stack.get(i).activity().finish();
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            boolean above = false;
            for (int i = 0; i < stack.size() - 1; i++) {
                if (stack.get(i).activity().getClass() == type) above = true;
                if (above) stack.get(i).activity().finish();
            }
        }
    }

    /**
     * The device's camera: it takes a plain picture where the app asked (EXTRA_OUTPUT, a file, or the file of the
     * MediaStore entry the app made for it) and hands RESULT_OK back to the activity that asked.
     */
    void camera(Intent intent) {
        String path = null;
        try {
            path = takePicture(app, intent);
            shadowOf(top().activity()).receiveResult(intent, Activity.RESULT_OK, new Intent());
            out.println("(camera: took a picture into " + path + ")");
        } catch (Exception e) {
            out.println("(camera: cannot take a picture into " + path + ": " + e + ")");
        }
    }

    /** Writes the picture a camera takes for this ACTION_IMAGE_CAPTURE intent; returns its file. */
    public static String takePicture(Application app, Intent intent) throws java.io.IOException {
        android.net.Uri uri = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        String path = uri != null && "file".equals(uri.getScheme()) ? uri.getPath() : null;
        if (path == null) {
            for (org.robolectric.shadows.ShadowContentResolver.InsertStatement i : shadowOf(app.getContentResolver()).getInsertStatements()) {
                if (i.getContentValues() != null && i.getContentValues().containsKey(android.provider.MediaStore.MediaColumns.DATA)) {
                    path = i.getContentValues().getAsString(android.provider.MediaStore.MediaColumns.DATA);
                }
            }
        }
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(70, 130, 180));
        try (OutputStream o = new FileOutputStream(path)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return path;
    }

    /**
     * The device's media store as an app of targetSdk 28 sees it: a new entry may name its file (_data); a query of
     * images lists the pictures on the device (its Pictures and DCIM folders), a query of files also its Download and
     * Documents folders, newest first, kept to the extensions that the selection names (_display_name LIKE '%.pdf').
     */
    public static class LegacyMediaStore extends android.content.ContentProvider {
        final List<android.content.ContentValues> entries = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            entries.add(new android.content.ContentValues(values));
            return android.content.ContentUris.withAppendedId(uri, entries.size());
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            String[] names = {"_id", "_data", "_display_name", "date_modified", "mime_type", "_size"};
            android.database.MatrixCursor c = new android.database.MatrixCursor(names);
            if (!uri.getPath().contains("/images/") && !uri.getPath().contains("/file")) return c;
            List<String> extensions = new ArrayList<>();
            java.util.regex.Matcher named = java.util.regex.Pattern.compile("LIKE '%\\.(\\w+)'").matcher(selection == null ? "" : selection);
            while (named.find()) extensions.add(named.group(1));
            List<File> pictures = new ArrayList<>();
            String[] dirs = {android.os.Environment.DIRECTORY_PICTURES, android.os.Environment.DIRECTORY_DCIM,
                    android.os.Environment.DIRECTORY_DOWNLOADS, android.os.Environment.DIRECTORY_DOCUMENTS};
            for (String dir : uri.getPath().contains("/images/") ? java.util.Arrays.copyOf(dirs, 2) : dirs) {
                File[] files = android.os.Environment.getExternalStoragePublicDirectory(dir).listFiles();
                String ext;
                if (files != null) for (File f : files) {
                    ext = f.getName().substring(f.getName().lastIndexOf('.') + 1).toLowerCase();
                    if (f.isFile() && (extensions.isEmpty() || extensions.contains(ext))) pictures.add(f);
                }
            }
            pictures.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File f : pictures) {
                String ext = f.getName().substring(f.getName().lastIndexOf('.') + 1).toLowerCase();
                String mime = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "application/" + ext;
                c.addRow(new Object[]{c.getCount() + 1, f.getAbsolutePath(), f.getName(), f.lastModified() / 1000, mime, f.length()});
            }
            return c;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Closes a finished activity, hands its result to the one that started it, resumes the next. */
    void finish(int index) {
        Entry e = stack.remove(index);
        try {
            close(e);
        } catch (Throwable t) {
            out.println("error closing " + e.activity().getClass().getName() + ": " + t);
        }
        out.println("(finished " + e.activity().getClass().getName() + ")");
        Entry caller = index > 0 && index - 1 < stack.size() ? stack.get(index - 1) : null;
        if (caller != null && e.requestCode >= 0) {
            try {
                ShadowActivity s = shadowOf(e.activity());
                shadowOf(TabActivityHost.resultTarget(caller.activity())).receiveResult(e.intent, s.getResultCode(), s.getResultIntent());
            } catch (Throwable t) {
                out.println("error handing the result to " + caller.activity().getClass().getName() + ": " + t);
            }
        }
        Entry now = top();
        if (index == stack.size() && now != null && now.stopped && !now.activity().isFinishing()) {
            try {
                now.controller.restart().resume();
                now.controller.topActivityResumed(true);
            } catch (Throwable t) {
                out.println("error resuming " + now.activity().getClass().getName() + ": " + t);
            }
            now.stopped = false;
        }
        if (stack.isEmpty()) {
            out.println("(no activity left: the app is closed; use start <activity>)");
        }
    }

    void close(Entry e) {
        Activity a = e.activity();
        if (a.isDestroyed()) return;
        if (!e.stopped) {
            e.controller.pause().stop();
            e.stopped = true;
        }
        e.controller.destroy();
    }

    // ---- the screen ----------------------------------------------------------------------------

    /** The activity of the tab shown by the top activity when that is a TabActivity (TabActivityHost), else null. */
    Activity shownTab() {
        Activity a = top() == null ? null : top().activity();
        return a instanceof android.app.ActivityGroup ? ((android.app.ActivityGroup) a).getLocalActivityManager().getCurrentActivity() : null;
    }

    /** The newest dialog still showing over the top activity or its tab (one dialog may open over another). */
    Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context c = shown.get(i).getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (shown.get(i).isShowing() && (!(c instanceof Activity) || top() == null || c == top().activity() || c == shownTab())) return shown.get(i);
        }
        return null;
    }

    /** The windows on top of the activity, and of its dialog when opened after it (popup windows), newest first. */
    List<View> popups() {
        List<View> found = new ArrayList<>();
        for (View v : windows()) {
            Dialog d = dialog();
            boolean known = (d != null && d.getWindow() != null && v == d.getWindow().getDecorView())
                    || (top() != null && top().activity().getWindow() != null && v == top().activity().getWindow().getDecorView());
            if (!known && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE
                    && (v.getClass().getName().contains("Popup") || v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                    && ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)) {
                found.add(0, v);
            }
        }
        return found;
    }

    /** The app's windows (their root views), in the order they were added: a later one is above. */
    List<View> windows() {
        List<View> found = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object o : new ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)))) found.add((View) o);
        } catch (ReflectiveOperationException e) {
            out.println("(popup windows not readable: " + e + ")");
        }
        return found;
    }

    /** The windows a finger reaches: while a dialog is shown, the dialog's and the popup windows opened above it only. */
    List<View> reachable() {
        Dialog d = dialog();
        if (d == null || d.getWindow() == null) return roots();
        List<View> windows = windows();
        List<View> found = new ArrayList<>();
        for (View p : popups()) if (windows.indexOf(p) > windows.indexOf(d.getWindow().getDecorView())) found.add(p);
        found.add(d.getWindow().getDecorView());
        return found;
    }

    /** Says so and refuses when the view is on the screen under the dialog shown, which a finger cannot reach. */
    boolean beneath(View v, String key) {
        if (reachable().contains(v.getRootView())) return false;
        out.println("\"" + key + "\" is on the screen under the dialog (" + dialog().getClass().getName() + "): a finger cannot reach it until the dialog is closed");
        return true;
    }

    List<View> roots() {
        List<View> roots = new ArrayList<>(popups());
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        if (top() != null && top().activity().getWindow() != null) roots.add(top().activity().getWindow().getDecorView());
        return roots;
    }

    void printScreen() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            out.println("toast: " + ShadowToast.getTextOfLatestToast());
            lastToast = toast;
        }
        Entry e = top();
        if (e == null) {
            out.println("screen: (no activity)");
            return;
        }
        Activity a = e.activity();
        out.println("screen: " + a.getClass().getName() + (a.getTitle() != null ? "  title \"" + a.getTitle() + "\"" : ""));
        if (asking() != null) out.println("permission request (allow / deny): " + String.join(", ", requests.get(asking()).getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
        List<View> reach = reachable();
        printPopups(reach, true);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            out.println("dialog: " + d.getClass().getName());
            printViews(d.getWindow().getDecorView(), 1);
            out.println("under the dialog:");
            printPopups(reach, false);
        }
        if (a.getWindow() != null) printViews(a.getWindow().getDecorView(), 1);
        out.println("----");
        out.flush();
    }

    /** Prints the popup windows that a finger reaches (above), or those under the dialog shown. */
    void printPopups(List<View> reach, boolean above) {
        for (View p : popups()) {
            if (reach.contains(p) != above) continue;
            out.println("popup window:");
            printViews(p, 1);
        }
    }

    /**
     * Submits the (first) form of the web view's page as its browser would, with its hidden fields and these name=value
     * ones (a posted form's in the request body): the answer is loaded in the web view, and its one-line scripts that call the page's bridge to the app
     * (<script>name.method()</script>) are run, as no script engine runs here. Returns what was done.
     */
    public static String submitForm(android.webkit.WebView web, String... fields) throws Exception {
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("<form([^>]*?) action=\"([^\"]*)\"([^>]*)>(.*?)</form>", java.util.regex.Pattern.DOTALL).matcher(body(url));
        if (!form.find()) return "no form on " + url;
        StringBuilder query = new StringBuilder();
        java.util.regex.Matcher hidden = java.util.regex.Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(form.group(4));
        while (hidden.find()) query.append(query.length() == 0 ? "" : "&").append(hidden.group(1)).append('=').append(java.net.URLEncoder.encode(hidden.group(2), "UTF-8"));
        for (String f : fields) {
            int eq = f.indexOf('=');
            if (eq > 0) query.append('&').append(f, 0, eq).append('=').append(java.net.URLEncoder.encode(f.substring(eq + 1), "UTF-8"));
        }
        if ((form.group(1) + form.group(3)).contains("method=\"post\"")) {
            // a posted form: its fields go in the body, and the web view shows the answer page
            String target = new java.net.URL(new java.net.URL(url), form.group(2)).toString();
            String page = body(target, query.toString());
            web.loadDataWithBaseURL(target, page, "text/html", "UTF-8", null);
            return "submitted " + target + ": " + page.replaceAll("<[^>]*>", "");
        }
        String answer = new java.net.URL(new java.net.URL(url), form.group(2) + "?" + query).toString();
        String page = body(answer);
        web.loadUrl(answer);
        java.util.regex.Matcher call = java.util.regex.Pattern.compile("<script>(\\w+)\\.(\\w+)\\(\\)</script>").matcher(page);
        while (call.find()) {
            Object bridge = org.robolectric.Shadows.shadowOf(web).getJavascriptInterface(call.group(1));
            if (bridge != null) bridge.getClass().getMethod(call.group(2)).invoke(bridge);
        }
        return "submitted " + answer;
    }

    static String body(String url) throws java.io.IOException {
        return body(url, null);
    }

    /** The answer to a GET of the address, or to a POST of the form fields when there are any. */
    static String body(String url, String form) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** A web view's page: its address and, when the stand-in serves it, its status and title (no web view draws here). */
    static String page(String url) {
        String shown = "  url " + url;
        if (url == null || !url.startsWith("http://127.0.0.1")) return shown;
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("<title>(.*?)</title>").matcher(body);
            return shown + "  (" + c.getResponseCode() + (m.find() ? " \"" + m.group(1) + "\"" : "") + ")";
        } catch (java.io.IOException e) {
            return shown + "  (" + e + ")";
        }
    }

    /** A chart's data: each data set's label and its entries (x label or x, y). */
    static String chart(com.github.mikephil.charting.charts.Chart<?> c) {
        if (c.getData() == null) return "  (no data)";
        StringBuilder sb = new StringBuilder();
        List<String> xs = c.getData().getXVals();
        for (Object o : c.getData().getDataSets()) {
            com.github.mikephil.charting.interfaces.datasets.IDataSet<?> set = (com.github.mikephil.charting.interfaces.datasets.IDataSet<?>) o;
            sb.append("  [").append(set.getLabel()).append(":");
            for (int i = 0; i < set.getEntryCount(); i++) {
                com.github.mikephil.charting.data.Entry e = set.getEntryForIndex(i);
                int x = (int) e.getX();
                sb.append(' ').append(xs != null && x >= 0 && x < xs.size() ? xs.get(x) : String.valueOf(e.getX())).append('=').append(e.getY());
            }
            sb.append(']');
        }
        return sb.toString();
    }

    void printViews(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE || covered(v)) return;
        String id = idName(v);
        String text = text(v);
        boolean show = id != null || text != null || v.isClickable() || v instanceof AdapterView || v instanceof RecyclerView || v instanceof android.webkit.WebView;
        int childDepth = depth;
        if (show) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(id == null ? "-" : id).append("  ").append(v.getClass().getSimpleName().isEmpty() ? v.getClass().getName() : v.getClass().getSimpleName());
            if (text != null) sb.append("  \"").append(text.replace("\n", "\\n")).append('"');
            if (v instanceof EditText && ((EditText) v).getHint() != null && text == null) sb.append("  hint \"").append(((EditText) v).getHint()).append('"');
            if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? "  [checked]" : "  [unchecked]");
            if (v.isClickable() && !(v instanceof EditText)) sb.append("  [clickable]");
            if (!v.isEnabled()) sb.append("  [disabled]");
            if (noRoom(v)) sb.append("  [no room]");
            if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) sb.append("  items ").append(((AdapterView<?>) v).getAdapter().getCount());
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) sb.append("  items ").append(((RecyclerView) v).getAdapter().getItemCount());
            if (v instanceof android.webkit.WebView) sb.append(page(org.robolectric.Shadows.shadowOf((android.webkit.WebView) v).getLastLoadedUrl()));
            if (v instanceof com.github.mikephil.charting.charts.Chart) sb.append(chart((com.github.mikephil.charting.charts.Chart<?>) v));
            out.println(sb);
            childDepth = depth + 1;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printViews(g.getChildAt(i), childDepth);
        }
    }

    String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null; // an id of View.generateViewId() names no resource
        try {
            String pkg = v.getResources().getResourcePackageName(v.getId());
            String name = v.getResources().getResourceEntryName(v.getId());
            return pkg.equals("android") ? "android:" + name : name;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String text(View v) {
        CharSequence t = null;
        if (v instanceof TextView) t = ((TextView) v).getText();
        else if (v instanceof ImageView) t = v.getContentDescription();
        else if (v instanceof android.webkit.WebView) t = ((android.webkit.WebView) v).getUrl();
        return t == null || t.length() == 0 ? null : t.toString();
    }

    /** A visible view by id name, else (when byText) by its text: equal first, then containing. */
    View find(String key, boolean byText) {
        List<View> all = new ArrayList<>();
        for (View root : roots()) collect(root, all);
        // what an opaque view drawn above hides is not on the screen
        all.removeIf(v -> {
            for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) if (covered(c)) return true;
            return false;
        });
        // what is on the screen first, as a finger finds it (not under a dialog, not the other pages of a pager, not a view with no room)
        // (a page of a pager counts as off the screen when it or a page it sits on is not the one shown)
        List<View> reach = reachable();
        all.sort(java.util.Comparator.comparing((View v) -> !reach.contains(v.getRootView())).thenComparing(Launcher::noRoom).thenComparing(v -> {
            float left = 0, right = v.getWidth();
            for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
                View p = (View) c.getParent();
                float dx = c.getLeft() + c.getTranslationX() - p.getScrollX();
                left += dx;
                right += dx;
                if (right <= 0 || left >= p.getWidth()) return true;
            }
            return false;
        }));
        // id-name#n: the n-th view with that id (rows of a list that repeat it)
        int nth = key.matches(".+#\\d+") ? Integer.parseInt(key.substring(key.lastIndexOf('#') + 1)) : 1;
        if (nth > 1 || key.matches(".+#\\d+")) key = key.substring(0, key.lastIndexOf('#'));
        for (View v : all) if (key.equals(idName(v)) && --nth == 0) return v;
        for (View v : all) if (("android:" + key).equals(idName(v))) return v;
        if (!byText) {
            for (View v : all) if (v instanceof EditText && ((EditText) v).getHint() != null && key.equals(((EditText) v).getHint().toString())) return v;
            return null;
        }
        for (View v : all) if (key.equals(text(v) == null ? null : text(v).trim())) return v;
        for (View v : all) if (text(v) != null && text(v).contains(key)) return v;
        return null;
    }

    /**
     * True when no part of the view can come inside its window, even with its scrolling parents (a scroll view, a
     * pager, a list that can scroll) scrolled to it: it has no width or height, or a parent cuts it off.
     */
    static boolean noRoom(View v) {
        if (v.getWidth() <= 0 || v.getHeight() <= 0) return true;
        android.graphics.RectF r = new android.graphics.RectF(0, 0, v.getWidth(), v.getHeight());
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            View p = (View) c.getParent();
            r.offset(c.getLeft() + c.getTranslationX() - p.getScrollX(), c.getTop() + c.getTranslationY() - p.getScrollY());
            if (p.canScrollHorizontally(1) || p.canScrollHorizontally(-1)) r.offset(into(r.left, r.right, p.getWidth()), 0);
            if (p.canScrollVertically(1) || p.canScrollVertically(-1)) r.offset(0, into(r.top, r.bottom, p.getHeight()));
            if (!r.intersect(0, 0, p.getWidth(), p.getHeight())) return true;
        }
        return false;
    }

    /** True when a later sibling, drawn above the view, is opaque and spans all of it (a fragment added over another). */
    static boolean covered(View v) {
        if (!(v.getParent() instanceof ViewGroup)) return false;
        ViewGroup p = (ViewGroup) v.getParent();
        for (int i = p.indexOfChild(v) + 1; i < p.getChildCount(); i++) {
            View s = p.getChildAt(i);
            if (s.getVisibility() == View.VISIBLE && s.getAlpha() == 1 && s.getBackground() != null
                    && s.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE
                    && s.getX() <= v.getX() && s.getY() <= v.getY()
                    && s.getX() + s.getWidth() >= v.getX() + v.getWidth() && s.getY() + s.getHeight() >= v.getY() + v.getHeight()) return true;
        }
        return false;
    }

    /** How far a scrolling parent of this size moves a child that spans from..to to bring as much of it into view. */
    static float into(float from, float to, int size) {
        if (from < 0 && to < size) return Math.min(-from, size - to);
        if (to > size && from > 0) return -Math.min(to - size, from);
        return 0;
    }

    /** Says so and refuses when the view has no room in the window, as a finger could not reach it. */
    boolean refused(View v, String key) {
        if (beneath(v, key)) return true;
        if (!noRoom(v)) return false;
        out.println("\"" + key + "\" has no room in the window (" + v.getWidth() + "x" + v.getHeight() + "): a finger cannot reach it");
        return true;
    }

    static void collect(View v, List<View> all) {
        if (v.getVisibility() != View.VISIBLE) return;
        all.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), all);
        }
    }

    /** Clicks the view, or the nearest clickable parent; inside a list, the item is clicked. */
    void click(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                if (!c.isClickable() && pos != AdapterView.INVALID_POSITION) {
                    list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                    return;
                }
            }
            if (c.isClickable() || c.hasOnClickListeners()) {
                c.performClick();
                return;
            }
            if (c.getParent() instanceof RecyclerView) {
                // a row that takes no clicks itself: the finger taps the list there (its item-touch listeners)
                float x = c.getX() + c.getWidth() / 2f, y = c.getY() + c.getHeight() / 2f;
                long t = android.os.SystemClock.uptimeMillis();
                ((View) c.getParent()).dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                ((View) c.getParent()).dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        v.performClick();
    }

    /** Long-presses the view or its nearest long-clickable parent; inside a list, the item is long-pressed. */
    void longClick(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                if (!c.isLongClickable() && pos != AdapterView.INVALID_POSITION && list.getOnItemLongClickListener() != null) {
                    list.getOnItemLongClickListener().onItemLongClick(list, c, pos, list.getItemIdAtPosition(pos));
                    return;
                }
            }
            if (c.isLongClickable()) {
                c.performLongClick();
                return;
            }
        }
        v.performLongClick();
    }

    /** A finger's drag over the view, half its height up (dir 1) or down (-1): a refresh layout's pull. */
    void pull(View v, int dir) {
        // the finger first scrolls the list inside to its end in that direction
        View list = scrollable(v, dir);
        for (int i = 0; list != null && i < 100 && list.canScrollVertically(dir); i++) {
            list.scrollBy(0, dir * Math.max(1, list.getHeight()));
        }
        float x = v.getWidth() / 2f, from = v.getHeight() / 2f, by = -dir * v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, android.view.MotionEvent.ACTION_MOVE, x, from + by * i / 5, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, from + by, 0));
    }

    /** The view itself or its first descendant that can scroll vertically in that direction. */
    static View scrollable(View v, int dir) {
        if (v.canScrollVertically(dir)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = scrollable(((ViewGroup) v).getChildAt(i), dir);
                if (c != null) return c;
            }
        }
        return null;
    }

    void item(View v, int position) throws InterruptedException {
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            if (list.getAdapter() == null || position < 0 || position >= list.getAdapter().getCount()) {
                out.println("no item " + position);
                return;
            }
            list.setSelection(position);
            settle();
            int first = list.getFirstVisiblePosition();
            View child = list.getChildAt(position - first);
            list.performItemClick(child, position, list.getItemIdAtPosition(position));
        } else if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            if (list.getAdapter() == null || position < 0 || position >= list.getAdapter().getItemCount()) {
                out.println("no item " + position);
                return;
            }
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                out.println("item " + position + " is not laid out");
                return;
            }
            click(holder.itemView);
        } else {
            out.println(idName(v) + " is not a list");
        }
    }

    /** A finger on the window drags vertically by dy pixels from the view's middle, in small steps (its parents see the drag). */
    void swipe(View v, float dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View window = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = Math.max(1, (int) Math.abs(dy) / 10);
        for (int i = 1; i <= steps; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / steps, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + steps * 10 + 10, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Lists the markers of the (first visible) map, or taps marker n as a finger would. */
    void marker(int n) throws Exception {
        List<View> all = new ArrayList<>();
        for (View root : roots()) collect(root, all);
        for (View v : all) {
            if (!(v instanceof com.baidu.mapapi.map.MapView) && !(v instanceof com.baidu.mapapi.map.TextureMapView)) continue;
            Object map = v.getClass().getMethod("getMap").invoke(v);
            java.lang.reflect.Field f = map.getClass().getDeclaredField("overlays");
            f.setAccessible(true);
            List<com.baidu.mapapi.map.Marker> markers = new ArrayList<>();
            for (Object o : new ArrayList<>((List<?>) f.get(map))) {
                if (o instanceof com.baidu.mapapi.map.Marker) markers.add((com.baidu.mapapi.map.Marker) o);
            }
            if (n < 0) {
                out.println(idName(v) + ": " + markers.size() + " markers");
                for (int i = 0; i < markers.size(); i++) {
                    com.baidu.mapapi.model.LatLng p = markers.get(i).getPosition();
                    out.println("  marker " + i + " at " + p.latitude + "," + p.longitude + (markers.get(i).getTitle() == null ? "" : "  \"" + markers.get(i).getTitle() + "\""));
                }
                for (Object o : new ArrayList<>((List<?>) f.get(map))) {
                    java.lang.reflect.Field options = com.baidu.mapapi.map.Overlay.class.getDeclaredField("options");
                    options.setAccessible(true);
                    Object line = options.get(o);
                    if (!(line instanceof com.baidu.mapapi.map.PolylineOptions) && !(line instanceof com.baidu.mapapi.map.PolygonOptions)) continue;
                    java.lang.reflect.Field points = line.getClass().getDeclaredField("points");
                    points.setAccessible(true);
                    out.println((line instanceof com.baidu.mapapi.map.PolygonOptions ? "  an area of " : "  a line through ") + ((List<?>) points.get(line)).size() + " points");
                }
            } else if (n < markers.size()) {
                java.lang.reflect.Field l = map.getClass().getDeclaredField("markerClickListener");
                l.setAccessible(true);
                Object listener = l.get(map);
                if (listener != null) ((com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener) listener).onMarkerClick(markers.get(n));
            } else {
                out.println("no marker " + n);
            }
            return;
        }
        out.println("no visible map");
    }

    /** Hosts a fragment or a view that nothing in the app hosts (start <fragment or view>), as its own screen. */
    public static class FragmentHost extends android.support.v7.app.AppCompatActivity {
        static final String FRAGMENT = "launcher.fragment";

        @Override
        protected void onCreate(android.os.Bundle state) {
            setTheme(com.rk.android.dongchangfu.R.style.AppTheme);
            super.onCreate(state);
            String name = getIntent().getStringExtra(FRAGMENT);
            setTitle(name);
            android.widget.FrameLayout frame = new android.widget.FrameLayout(this);
            frame.setId(android.R.id.custom);
            setContentView(frame);
            try {
                Class<?> c = Class.forName(name);
                if (View.class.isAssignableFrom(c)) {
                    frame.addView((View) c.getConstructor(android.content.Context.class, android.util.AttributeSet.class).newInstance(this, null));
                    return;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom,
                    android.support.v4.app.Fragment.instantiate(this, name)).commitNow();
        }
    }

    // ---- picture -------------------------------------------------------------------------------

    void shot(File file) throws Exception {
        Entry e = top();
        if (e == null) {
            out.println("no activity");
            return;
        }
        View decor = e.activity().getWindow().getDecorView();
        int w = decor.getWidth();
        int h = decor.getHeight();
        if (w == 0 || h == 0) {
            android.util.DisplayMetrics dm = app.getResources().getDisplayMetrics();
            w = dm.widthPixels;
            h = dm.heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // a window that lets through what is below (AndPermission's, transparent) shows the screen under it
        if (stack.size() > 1 && (decor.getBackground() == null || decor.getBackground().getOpacity() != android.graphics.PixelFormat.OPAQUE)) {
            stack.get(stack.size() - 2).activity().getWindow().getDecorView().draw(canvas);
        }
        // the state art's transitions (a radio button's or check box's animated selector) run on a render thread
        // that this host lacks, so they would stay on their first frame, the old state: show where they end
        decor.jumpDrawablesToCurrentState();
        decor.draw(canvas);
        if (asking() != null) {
            // the system's permission dialog, plainly: the permissions asked and the two answers
            android.graphics.Paint paint = new android.graphics.Paint();
            paint.setTextSize(26);
            List<String> lines = new ArrayList<>(java.util.Arrays.asList(requests.get(asking()).getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
            lines.add("deny                    allow");
            canvas.drawColor(0x99000000);
            paint.setColor(Color.WHITE);
            canvas.drawRect(40, h / 2f - 30 - 50 * lines.size(), w - 40, h / 2f + 50, paint);
            paint.setColor(Color.BLACK);
            for (int i = 0; i < lines.size(); i++) canvas.drawText(lines.get(i), 70, h / 2f + 20 - 50 * (lines.size() - 1 - i), paint);
        }
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            View dv = d.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.jumpDrawablesToCurrentState();
            dv.draw(canvas);
            canvas.restore();
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream o = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        out.println("(saved " + file.getAbsolutePath() + ", " + w + "x" + h + ")");
    }
}
