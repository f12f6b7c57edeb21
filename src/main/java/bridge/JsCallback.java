package bridge;

import java.util.Map;

/**
 * The storage adapter the Weex engine hands out (WXSDKEngine.getIWXStorageAdapter()). Results come back
 * to a Callback as a map with "result" ("success" or "failed") and, for reads, "data".
 */
public interface JsCallback {

    interface Callback {
        void onReceived(Map<String, Object> data);
    }
}
