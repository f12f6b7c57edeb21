package bridge;

import app.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value storage for the Weex pages, kept in SpUtils. Every call answers its listener (which may be
 * null) with "result" and, when a value is read, "data".
 */
public class JsCallbackImpl implements JsCallback {

    public void save(String key, String value, Callback listener) {
        SpUtils.getInstance().putString(key, value);
        answer(listener, true, null);
    }

    public void getItem(String key, Callback listener) {
        String value = SpUtils.getInstance().getString(key, "");
        answer(listener, value != null && !"".equals(value), value);
    }

    public void remove(String key, Callback listener) {
        SpUtils.getInstance().remove(key);
        answer(listener, true, null);
    }

    /** Takes the item out of the storage: its value is handed to the listener and the entry removed. */
    public void fetchItem(String key, Callback listener) {
        String value = SpUtils.getInstance().getString(key, "");
        SpUtils.getInstance().remove(key);
        answer(listener, true, value);
    }

    private void answer(Callback listener, boolean success, String value) {
        if (listener == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("result", success ? "success" : "failed");
        if (value != null) {
            data.put("data", value);
        }
        listener.onReceived(data);
    }
}
