package apiclient;

import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import apimodel.GatewayResponse;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import util.MiscUtils;

/**
 * Calls through the API gateway, signed with the app key and secret: the x-ca-* headers and an
 * HmacSHA256 signature over MiscUtils.buildStringToSign.
 */
public class GatewayClient {
    public static final MediaType binaryType = MediaType.parse("application/octet-stream; charset=utf-8");
    private static final MediaType formType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final Map<String, OkHttpClient> clients = new HashMap<>();

    public static synchronized OkHttpClient getClient(String host) {
        OkHttpClient client = clients.get(host);
        if (client == null) {
            client = new OkHttpClient();
            clients.put(host, client);
        }
        return client;
    }

    public static String buildUrl(String host, String path, Map<String, String> querys) {
        StringBuilder sb = new StringBuilder(host);
        if (path != null) {
            sb.append(path);
        }
        if (querys != null && !querys.isEmpty()) {
            okhttp3.HttpUrl url = okhttp3.HttpUrl.parse(sb.toString());
            if (url != null) {
                okhttp3.HttpUrl.Builder b = url.newBuilder();
                for (Map.Entry<String, String> e : querys.entrySet()) {
                    b.addQueryParameter(e.getKey(), e.getValue());
                }
                return b.build().toString();
            }
        }
        return sb.toString();
    }

    public static Map<String, String> buildHeaders(String method, String path, Map<String, String> headers,
                                                   Map<String, String> querys, Map<String, String> bodies,
                                                   List<String> signHeaderPrefixList, String appKey, String appSecret) {
        Map<String, String> signed = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
        SimpleDateFormat date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        date.setTimeZone(TimeZone.getTimeZone("GMT"));
        signed.put("Date", date.format(new Date()));
        signed.put("x-ca-timestamp", String.valueOf(System.currentTimeMillis()));
        signed.put("x-ca-nonce", UUID.randomUUID().toString());
        signed.put("x-ca-key", appKey == null ? "" : appKey);
        String toSign = MiscUtils.buildStringToSign(method, path, signed, querys, bodies, signHeaderPrefixList);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec((appSecret == null ? "" : appSecret).getBytes("UTF-8"), "HmacSHA256"));
            signed.put("x-ca-signature", Base64.encodeToString(mac.doFinal(toSign.getBytes("UTF-8")), Base64.NO_WRAP));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return signed;
    }

    /** Puts the headers on the builder and builds the request; the timeout is the client's. */
    public static Request applyHeaders(int timeout, Map<String, String> headers, Request.Builder builder) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getValue() != null) {
                    builder.header(e.getKey(), e.getValue());
                }
            }
        }
        return builder.build();
    }

    public static GatewayResponse postForm(String host, String path, int timeout, Map<String, String> headers,
                                           Map<String, String> querys, Map<String, String> bodies,
                                           List<String> signHeaderPrefixList, String appKey, String appSecret) throws Exception {
        Map<String, String> signed = buildHeaders("POST", path, headers, querys, bodies, signHeaderPrefixList, appKey, appSecret);
        FormBody.Builder form = new FormBody.Builder();
        if (bodies != null) {
            for (Map.Entry<String, String> e : bodies.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(buildUrl(host, path, querys)).post(form.build());
        OkHttpClient client = getClient(host).newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build();
        return toResponse(client.newCall(applyHeaders(timeout, signed, builder)).execute());
    }

    public static GatewayResponse toResponse(Response response) throws java.io.IOException {
        if (response == null) {
            GatewayResponse none = new GatewayResponse(500);
            none.errorMessage = "no body";
            return none;
        }
        GatewayResponse r = new GatewayResponse(response.code());
        r.contentType = response.header("Content-Type");
        r.requestId = response.header("X-Ca-Request-Id");
        r.errorMessage = response.header("X-Ca-Error-Message");
        r.headers = new HashMap<>();
        for (String name : response.headers().names()) {
            r.headers.put(name, response.header(name));
        }
        r.body = response.body() == null ? null : response.body().string();
        return r;
    }
}
