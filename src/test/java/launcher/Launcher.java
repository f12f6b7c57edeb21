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

    static final String HELP = "commands: screen | click <id-name or text> | longclick <id-name or text> | item <id-name> <position>"
            + " | type <id-name> <text> | submit <id-name>"
            + " | back | wait <ms> | start <activity> [key=value ...] | shot <file.png> | quit";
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
    final PrintStream out = System.out;
    Application app;
    Toast lastToast;

    @Test
    public void run() throws Exception {
        // Retrofit hands its answers to the main thread, as on a device, only where it sees Android's VM.
        System.setProperty("java.vm.name", "Dalvik");
        app = RuntimeEnvironment.getApplication();
        StubServer.start();
        out.println("application: " + app.getClass().getName());
        // The user has granted what the manifest asks for, so the app's permission requests pass at once.
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) shadowOf(app).grantPermissions(asked);
        DeviceCamera.install(app);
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
            settle();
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
                click(v);
                return true;
            }
            case "longclick": {
                View v = find(rest, true);
                if (v == null) {
                    out.println("no visible view with id or text \"" + rest + "\"");
                    return true;
                }
                longClick(v);
                return true;
            }
            case "submit": {
                View v = find(rest, false);
                if (!(v instanceof TextView)) {
                    out.println("no visible text field with id " + rest);
                    return true;
                }
                int action = ((TextView) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                ((TextView) v).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                return true;
            }
            case "item": {
                String[] a = rest.split("\\s+");
                if (a.length != 2) return false;
                View v = find(a[0], false);
                if (v == null) {
                    out.println("no visible view with id " + a[0]);
                    return true;
                }
                item(v, Integer.parseInt(a[1]));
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
                v.requestFocus();
                ((TextView) v).setText(a.length > 1 ? a[1] : "");
                return true;
            }
            case "back": {
                Dialog d = dialog();
                if (d != null) {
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
                for (int i = 1; i < a.length; i++) {
                    int eq = a[i].indexOf('=');
                    String value = eq > 0 ? a[i].substring(eq + 1) : "";
                    int json = value.indexOf(":{");
                    // key=some.Class:{json without spaces} hands a Serializable record, as the app's lists do
                    if (json > 0 && value.endsWith("}")) {
                        try {
                            intent.putExtra(a[i].substring(0, eq), (java.io.Serializable) new com.google.gson.Gson()
                                    .fromJson(value.substring(json + 1), Class.forName(value.substring(0, json), true, app.getClassLoader())));
                        } catch (ClassNotFoundException e) {
                            throw new IllegalArgumentException("no class " + value.substring(0, json));
                        }
                    } else if (eq > 0) intent.putExtra(a[i].substring(0, eq), value);
                }
                launch(intent, -1);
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
            launch(r.intent, r.requestCode);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).activity();
            if (a instanceof android.app.ActivityGroup && !a.isFinishing() && TabActivityHost.childFinished((android.app.ActivityGroup) a)) a.finish();
            if (a.isFinishing() || a.isDestroyed()) {
                finish(i);
                changed = true;
            }
        }
        return changed;
    }

    void launch(Intent intent, int requestCode) {
        if (DeviceCamera.handles(intent) && requestCode >= 0 && top() != null) {
            try {
                DeviceCamera.answer(TabActivityHost.resultTarget(top().activity()), intent);
                out.println("(the camera took a picture for " + intent.getAction() + ")");
            } catch (Exception e) {
                out.println("error taking a picture: " + e);
            }
            return;
        }
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null || ri.activityInfo == null) {
                out.println("(started " + intent + ": no activity of the build handles it; not followed)");
                return;
            }
            component = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            intent.setComponent(component);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName(), false, Launcher.class.getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException | LinkageError e) {
            out.println("(started " + component.getClassName() + ": not an activity in the build; not followed)");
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

    Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The windows on top of the activity and its dialog (popup windows), newest first. */
    List<View> popups() {
        List<View> found = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object o : new ArrayList<>((List<?>) views.get(global.getMethod("getInstance").invoke(null)))) {
                View v = (View) o;
                Dialog d = dialog();
                boolean known = (d != null && d.getWindow() != null && v == d.getWindow().getDecorView())
                        || (top() != null && top().activity().getWindow() != null && v == top().activity().getWindow().getDecorView());
                if (!known && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE
                        && v.getClass().getName().contains("Popup")) found.add(0, v);
            }
        } catch (ReflectiveOperationException e) {
            out.println("(popup windows not readable: " + e + ")");
        }
        return found;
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
        for (View p : popups()) {
            out.println("popup window:");
            printViews(p, 1);
        }
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            out.println("dialog: " + d.getClass().getName());
            printViews(d.getWindow().getDecorView(), 1);
            out.println("under the dialog:");
        }
        if (a.getWindow() != null) printViews(a.getWindow().getDecorView(), 1);
        out.println("----");
        out.flush();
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

    void printViews(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        String text = text(v);
        boolean show = id != null || text != null || v.isClickable() || v instanceof AdapterView || v instanceof RecyclerView;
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
            if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) sb.append("  items ").append(((AdapterView<?>) v).getAdapter().getCount());
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) sb.append("  items ").append(((RecyclerView) v).getAdapter().getItemCount());
            if (v instanceof android.webkit.WebView) sb.append(page(org.robolectric.Shadows.shadowOf((android.webkit.WebView) v).getLastLoadedUrl()));
            out.println(sb);
            childDepth = depth + 1;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printViews(g.getChildAt(i), childDepth);
        }
    }

    String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() == 0) return null;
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
        return t == null || t.length() == 0 ? null : t.toString();
    }

    /** A visible view by id name, else (when byText) by its text: equal first, then containing. */
    View find(String key, boolean byText) {
        List<View> all = new ArrayList<>();
        for (View root : roots()) collect(root, all);
        for (View v : all) if (key.equals(idName(v))) return v;
        for (View v : all) if (("android:" + key).equals(idName(v))) return v;
        if (!byText) {
            for (View v : all) if (v instanceof EditText && ((EditText) v).getHint() != null && key.equals(((EditText) v).getHint().toString())) return v;
            return null;
        }
        for (View v : all) if (key.equals(text(v) == null ? null : text(v).trim())) return v;
        for (View v : all) if (text(v) != null && text(v).contains(key)) return v;
        return null;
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
        decor.draw(canvas);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            View dv = d.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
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
