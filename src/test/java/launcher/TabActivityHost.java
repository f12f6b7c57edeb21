package launcher;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts the activities of a TabHost (an ActivityGroup's LocalActivityManager), which Robolectric
 * leaves unstarted, as the device does: each tab's activity is embedded in the tab activity (its
 * parent, and the one its starts and finish go through), its window's decor is the tab's content,
 * it is resumed while its tab shows and destroyed with the tab activity. Results for it come back
 * through ActivityGroup, which finds it here by its id. The launcher and the tests of tab screens
 * use it through {@code @Config(shadows = {TabActivityHost.class, TabActivityHost.Host.class,
 * TabActivityHost.Spec.class})}, with the framework's own TabHost in place of Robolectric's list of
 * tab specs.
 */
@Implements(LocalActivityManager.class)
public class TabActivityHost {
    @RealObject
    LocalActivityManager manager;
    final Map<String, ActivityController<? extends Activity>> started = new LinkedHashMap<>();
    String current;
    boolean resumed;

    @Implementation
    protected Window startActivity(String id, Intent intent) {
        ActivityController<? extends Activity> c = started.get(id);
        if (current != null && !current.equals(id)) dispatchPause(false);
        if (c == null) {
            try {
                c = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
            Activity parent = ReflectionHelpers.getField(manager, "mParent");
            ReflectionHelpers.setField(Activity.class, c.get(), "mParent", parent);
            Shadows.shadowOf(c.get()).setParent(parent);
            ReflectionHelpers.setField(Activity.class, c.get(), "mEmbeddedID", id);
            started.put(id, c);
            current = id;
            c.create().start().postCreate(null);
        }
        current = id;
        dispatchResume();
        return c.get().getWindow();
    }

    @Implementation
    protected Activity getActivity(String id) {
        ActivityController<? extends Activity> c = started.get(id);
        return c == null ? null : c.get();
    }

    @Implementation
    protected Activity getCurrentActivity() {
        return current == null ? null : getActivity(current);
    }

    @Implementation
    protected String getCurrentId() {
        return current;
    }

    @Implementation
    protected void dispatchPause(boolean finishing) {
        if (current != null && resumed) started.get(current).pause();
        resumed = false;
    }

    @Implementation
    protected void dispatchResume() {
        if (current != null && !resumed) started.get(current).resume();
        resumed = current != null;
    }

    @Implementation
    protected void dispatchStop() {
    }

    @Implementation
    protected void dispatchDestroy(boolean finishing) {
        dispatchPause(finishing);
        for (ActivityController<? extends Activity> c : started.values()) {
            if (!c.get().isDestroyed()) c.stop().destroy();
        }
        started.clear();
        current = null;
    }

    /**
     * Whether a tab activity of the group has finished: on a device its finish() finishes the group
     * (finishFromChild), while Robolectric's finish() only marks the child.
     */
    public static boolean childFinished(android.app.ActivityGroup group) {
        TabActivityHost host = org.robolectric.shadow.api.Shadow.extract(group.getLocalActivityManager());
        for (ActivityController<? extends Activity> c : host.started.values()) if (c.get().isFinishing()) return true;
        return false;
    }

    /**
     * The activity that gets a result sent to the given one: in a tab activity, the tab that asked for
     * it (on a device the result carries the tab's id; Robolectric's record of the start drops it).
     */
    public static Activity resultTarget(Activity activity) {
        if (!(activity instanceof android.app.ActivityGroup)) return activity;
        Activity child = ((android.app.ActivityGroup) activity).getLocalActivityManager().getCurrentActivity();
        return child == null ? activity : child;
    }

    /** The framework's TabHost, which starts its tabs' activities through the LocalActivityManager. */
    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    /** The framework's TabSpec, whose content the real TabHost shows. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
