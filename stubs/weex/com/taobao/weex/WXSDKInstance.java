/* Stand-in for the Weex SDK (not served): one page instance. There is no JavaScript engine, so render()
 * draws nothing: it hands an empty view to the render listener's onViewCreated and then reports the page
 * as not rendered through onException, both on the main thread. */
package com.taobao.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;

public class WXSDKInstance {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The context the instance renders in (the modules read it under this obfuscated name). */
    public Context e;
    private IWXRenderListener renderListener;
    private boolean destroyed;

    public WXSDKInstance(Context context) {
        this.e = context;
    }

    public Context getContext() {
        return e;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.renderListener = listener;
    }

    public void render(String pageName, String url, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy flag) {
        final Context context = e;
        if (destroyed || context == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                IWXRenderListener l = renderListener;
                if (l == null || destroyed) return;
                l.onViewCreated(WXSDKInstance.this, new FrameLayout(context));
                l.onException(WXSDKInstance.this, "wx_create_instance_error",
                        "No Weex engine: page not rendered: " + url);
            }
        });
    }

    public boolean isDestroy() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        renderListener = null;
        e = null;
    }
}
