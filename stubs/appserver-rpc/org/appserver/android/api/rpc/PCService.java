/* Stand-in for an RPC client library (no public artifact). The original wire protocol is unknown; this
 * client carries a call over HTTP so that the stand-in server can answer it:
 *   POST http://<host>:<port>/rpc/<ServiceName>   (ServiceName = the request url without "web://")
 *   body: a JSON object of the request attributes (Content-Type: application/json; charset=UTF-8),
 *   plus the given headers;
 *   answer: HTTP 200 with a JSON object whose members become the response attributes (non-string
 *   values as their JSON text).
 * No answer (no host, connection failure or another status) gives null. */
package org.appserver.android.api.rpc;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;

public class PCService {
    private static final int TIMEOUT_MS = 15000;

    public static Response invoke(String host, String port, Request request, Map<String, String> headers) {
        if (host == null || host.isEmpty() || request == null || request.url == null) return null;
        String service = request.url.replaceFirst("^[a-zA-Z]+://", "");
        HttpURLConnection conn = null;
        try {
            JSONObject body = new JSONObject();
            for (Map.Entry<String, String> e : request.attributes.entrySet()) {
                body.put(e.getKey(), e.getValue());
            }
            String address = "http://" + host + (port == null || port.isEmpty() ? "" : ":" + port) + "/rpc/" + service;
            conn = (HttpURLConnection) new URL(address).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            JSONObject answer;
            try (InputStream in = conn.getInputStream()) {
                answer = new JSONObject(readText(in));
            }
            Response response = new Response();
            Iterator<String> keys = answer.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = answer.get(key);
                response.attributes.put(key, value == JSONObject.NULL ? null : value.toString());
            }
            return response;
        } catch (IOException | JSONException e) {
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
