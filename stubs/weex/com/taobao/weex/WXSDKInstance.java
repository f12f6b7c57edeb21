/* Stand-in for the Weex SDK (not served): one page instance. There is no JavaScript engine, so render()
 * draws nothing: it hands an empty view to the render listener's onViewCreated and then reports the page
 * as not rendered through onException, both on the main thread. What a page's script does with the modules
 * is done by callModuleMethod, as the engine does: one module object per name and instance, its exported
 * method called by name with the page's arguments; activity results and the end of the page reach the
 * instance's modules. */
package com.taobao.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.taobao.weex.common.WXRenderStrategy;

import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import org.json.JSONArray;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WXSDKInstance {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The context the instance renders in (the modules read it under this obfuscated name). */
    public Context e;
    private IWXRenderListener renderListener;
    private boolean destroyed;
    private final Map<String, WXModule> modules = new HashMap<>();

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

    /**
     * A page script's call module.method(arguments): the module's exported method (annotated JSMethod,
     * or the app's JsExport) with a parameter for each argument besides its JSCallback parameters, which take
     * the callbacks given, in order; a JSON array or object argument goes to a String parameter as its text.
     * Returns what the method returns.
     */
    public Object callModuleMethod(String moduleName, String methodName, JSONArray args, JSCallback... callbacks) throws Exception {
        Class<? extends WXModule> type = WXSDKEngine.getModule(moduleName);
        if (type == null) throw new IllegalArgumentException("no module " + moduleName);
        WXModule module = modules.get(moduleName);
        if (module == null) {
            module = type.getDeclaredConstructor().newInstance();
            module.mWXSDKInstance = this;
            modules.put(moduleName, module);
        }
        for (Method m : type.getMethods()) {
            int plain = 0;
            for (Class<?> p : m.getParameterTypes()) if (p != JSCallback.class) plain++;
            if (!m.getName().equals(methodName) || plain != args.length() || !exported(m)) continue;
            Object[] values = new Object[m.getParameterCount()];
            int callback = 0;
            int next = 0;
            for (int i = 0; i < values.length; i++) {
                Class<?> p = m.getParameterTypes()[i];
                if (p == JSCallback.class) {
                    values[i] = callback < callbacks.length ? callbacks[callback++] : null;
                    continue;
                }
                int k = next++;
                Object arg = args.isNull(k) ? null : args.get(k);
                values[i] = p == String.class ? (arg == null ? null : String.valueOf(arg))
                        : p == int.class ? args.getInt(k) : p == boolean.class ? args.getBoolean(k) : arg;
            }
            try {
                return m.invoke(module, values);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
        }
        throw new IllegalArgumentException("no exported method " + moduleName + "." + methodName + " with " + args.length() + " arguments");
    }

    private static boolean exported(Method m) {
        for (Annotation a : m.getAnnotations()) {
            String name = a.annotationType().getSimpleName();
            if (name.equals("JSMethod") || name.equals("JsExport")) return true;
        }
        return false;
    }

    /** The host activity got a result: every module of the page hears it. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        for (WXModule module : new ArrayList<>(modules.values())) module.onActivityResult(requestCode, resultCode, data);
    }

    public void destroy() {
        for (WXModule module : modules.values()) module.onActivityDestroy();
        modules.clear();
        destroyed = true;
        renderListener = null;
        e = null;
    }
}
