package engine;

import com.taobao.weex.InitConfig;

import java.util.LinkedList;

import app.util.AppUtils2;
import bridge.JsCallbackImpl;

/**
 * The options the Weex engine is started with (AppUtils2.initWeex): the adapters and the
 * framework settings. Without a storage adapter of its own the engine keeps the pages' items in the
 * app's SharedPreferences ({@link JsCallbackImpl}).
 */
public class WeexOptions extends InitConfig {

    public Object imageAdapter;
    public Object httpAdapter;
    public Object drawableLoader;
    public Object trackAdapter;
    public Object storageAdapter;
    public Object libraryLoader;
    public Object webSocketAdapter;
    public String frameworkName;
    public Object exceptionAdapter;
    public Object classLoaderAdapter;
    public Object apmAdapter;
    public Object jsLibInstaller;
    public Object jsFrameworkInit;
    public LinkedList<String> initList;

    /** builder: not used; the fields are set one by one. */
    public WeexOptions(Object builder) {
    }

    @Override
    public synchronized Object getStorageAdapter() {
        if (storageAdapter == null) {
            storageAdapter = new JsCallbackImpl(AppUtils2.getApplication());
        }
        return storageAdapter;
    }
}
