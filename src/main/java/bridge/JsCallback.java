package bridge;

import java.util.Map;

/**
 * The storage the Weex pages and the native screens share (the engine's storage adapter).
 * Each call answers through a {@link Callback} with a map: "result" is "success" or "failed",
 * "data" the value read (or the outcome of a write).
 */
public interface JsCallback {

    interface Callback {
        void onReceived(Map<String, Object> data);
    }

    void getItem(String key, Callback listener);
}
