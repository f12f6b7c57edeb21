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

    /** Reads the item the way getItem does. */
    public void fetchItem(String key, Callback listener) {
        getItem(key, listener);
    }

    @Override
    public void setItem(String key, String value, Callback listener) {
        boolean done = preferences.edit().putString(key, value).commit();
        reply(listener, result(done, "undefined"));
    }

    public void save(String key, String value, Callback listener) {
        setItem(key, value, listener);
    }

    @Override
    public void removeItem(String key, Callback listener) {
        boolean done = preferences.edit().remove(key).commit();
        reply(listener, result(done, "undefined"));
    }

    public void remove(String key, Callback listener) {
        removeItem(key, listener);
    }
}
