package http;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import util.MiscUtils;

/**
 * Calls of the video platform's gateway (AppUtils2.postRequest), run on the caller's thread.
 */
public class HttpUtils {

    public static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * path: one entry, scheme ("https://") to the path on the gateway (MiscUtils.service, the host set by
     * AppUtils2.setUrls; a host given with its scheme, as the setting gives it, is used as it stands). The querys are posted as a JSON body (contentType, default application/json),
     * answering accept (default any). Returns the response body, or null when the call fails.
     */
    public static String request(Map<String, String> path, Map<String, String> querys, String accept, String contentType) {
        if (path == null || path.isEmpty() || MiscUtils.service == null) {
            return null;
        }
        Map.Entry<String, String> entry = path.entrySet().iterator().next();
        String url = (MiscUtils.service.contains("://") ? "" : entry.getKey()) + MiscUtils.service + entry.getValue();
        String json = querys == null ? "{}" : new JSONObject(querys).toString();
        MediaType type = MediaType.parse(contentType == null ? "application/json;charset=UTF-8" : contentType);
        Request request;
        try {
            request = new Request.Builder()
                    .url(url)
                    .header("Accept", accept == null ? "*/*" : accept)
                    .post(RequestBody.create(type, json))
                    .build();
        } catch (IllegalArgumentException e) {
            return null;
        }
        try (Response response = getClient().newCall(request).execute()) {
            return response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
