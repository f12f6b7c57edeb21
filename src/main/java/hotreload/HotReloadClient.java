package hotreload;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ws.WebSocketConnection;

/**
 * Debug hot reload: connects to the given web socket of the Weex dev server and, on its messages,
 * asks the listener (on the main thread) to reload the page ("WXReload") or to render another
 * bundle ("WXReloadBundle" with the bundle url in "params").
 */
public class HotReloadClient {

    public interface Listener {
        void onReload();

        void onRender(String bundleUrl);
    }

    public final Listener listener;
    public WebSocketConnection webSocket;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HotReloadClient(String url, Listener listener) {
        this.listener = listener;
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                webSocket = new WebSocketConnection(socket);
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                handleMessage(text);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                webSocket = null;
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                webSocket = null;
            }
        });
    }

    private void handleMessage(String text) {
        try {
            JSONObject message = new JSONObject(text);
            final String method = message.optString("method");
            if ("WXReload".equals(method)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onReload();
                    }
                });
            } else if ("WXReloadBundle".equals(method)) {
                final String bundleUrl = message.optString("params");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRender(bundleUrl);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
