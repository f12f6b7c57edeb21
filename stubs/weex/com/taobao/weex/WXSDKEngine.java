/* Stand-in for the Weex SDK (not served): there is no JavaScript engine here. The engine keeps its
 * initialisation, the custom options and the registered modules (which a page instance calls by name, see
 * WXSDKInstance.callModuleMethod), and gives out the storage adapter of the options it was initialised with. */
package com.taobao.weex;

import android.app.Application;
import android.text.TextUtils;

import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, String> CUSTOM_OPTIONS = new HashMap<>();
    private static final Map<String, Class<? extends WXModule>> MODULES = new LinkedHashMap<>();
    private static Application application;
    private static InitConfig config;

    public static void addCustomOptions(String key, String value) {
        CUSTOM_OPTIONS.put(key, value);
    }

    public static synchronized void initialize(Application app, InitConfig initConfig) {
        if (application != null) return;
        application = app;
        config = initConfig;
    }

    public static boolean isInitialized() {
        return application != null;
    }

    /** Keeps the module class under its name; a missing name or class is refused with a WXException. */
    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (TextUtils.isEmpty(moduleName) || moduleClass == null) {
            throw new WXException("Invalid module: " + moduleName);
        }
        MODULES.put(moduleName, moduleClass);
        return true;
    }

    /** The module class registered under a name, or null. */
    public static Class<? extends WXModule> getModule(String moduleName) {
        return MODULES.get(moduleName);
    }

    /** The storage adapter of the options given to initialize, as the type the caller asks for. */
    @SuppressWarnings("unchecked")
    public static <T> T getIWXStorageAdapter() {
        return config == null ? null : (T) config.getStorageAdapter();
    }
}
