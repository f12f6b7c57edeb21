package navigation;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open Weex pages: each page is its activity and the path of the bundle it shows. Popping a
 * page finishes its activity.
 */
public class PageStackManager {

    public static class Page {
        public final Activity activity;
        public final String url;

        public Page(Activity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        public Activity getActivity() {
            return activity;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }
    }

    private static PageStackManager instance;

    public final Stack<Page> stack = new Stack<>();

    public static synchronized PageStackManager getInstance() {
        if (instance == null) {
            instance = new PageStackManager();
        }
        return instance;
    }

    public void addPage(Activity activity, String url) {
        stack.push(new Page(activity, url));
    }

    /** Removes the top page and finishes its activity; pages whose activity has already finished are dropped. */
    public void pop() {
        while (!stack.isEmpty()) {
            Page page = stack.pop();
            if (page.activity != null && !page.activity.isFinishing()) {
                page.activity.finish();
                return;
            }
        }
    }

    /** Back from the top page. */
    public void goBack() {
        pop();
    }
}
