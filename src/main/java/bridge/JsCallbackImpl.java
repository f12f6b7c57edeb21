package bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The Weex storage adapter: keeps the items in the app's SharedPreferences ("weex_storage"),
 * so what a page stores (e.g. "userInfo") is read back by the native screens and the other way round.
 */
public class JsCallbackImpl implements JsCallback {

    public final SharedPreferences preferences;

    public JsCallbackImpl(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("weex_storage", Context.MODE_PRIVATE);
    }

    public static Map<String, Object> result(boolean success, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("result", success ? "success" : "failed");
        map.put("data", data);
        return map;
    }

    public static void reply(Callback listener, Map<String, Object> result) {
        if (listener != null) {
            listener.onReceived(result);
        }
    }

    /** "data" is the stored value; a missing key fails with "undefined". */
    @Override
    public void getItem(String key, Callback listener) {
        String value = preferences.getString(key, null);
        reply(listener, value == null ? result(false, "undefined") : result(true, value));
    }

    /**
     * Takes the item out of the storage (the logout of BaseActivity.loginOut): "data" is the value it
     * held, "result" whether it was there and is now removed.
     */
    public void fetchItem(String key, Callback listener) {
        String value = preferences.getString(key, null);
        boolean done = value != null && preferences.edit().remove(key).commit();
        reply(listener, done ? result(true, value) : result(false, "undefined"));
    }

    public void save(String key, String value, Callback listener) {
        boolean done = preferences.edit().putString(key, value).commit();
        reply(listener, result(done, "undefined"));
    }

    public void remove(String key, Callback listener) {
        boolean done = preferences.edit().remove(key).commit();
        reply(listener, result(done, "undefined"));
    }
}
