package ws;

import java.io.IOException;

import okhttp3.WebSocket;

/**
 * An open web socket of the hot-reload client.
 */
public class WebSocketConnection {
    public final WebSocket socket;

    public WebSocketConnection(WebSocket socket) {
        this.socket = socket;
    }

    public void close(int code, String reason) throws IOException {
        if (!socket.close(code, reason)) {
            throw new IOException("web socket already closed");
        }
    }
}
