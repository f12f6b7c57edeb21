package app.upload;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One multipart form post to url: the text fields and the files (each under its key, sent with its
 * file name), run on the caller's thread.
 */
public class HttpMultipartClient {

    public static OkHttpClient client;

    public final String url;
    public final Map<String, String> formFields = new LinkedHashMap<>();
    public final Map<String, File> fileParams = new LinkedHashMap<>();

    public HttpMultipartClient(String url) {
        this.url = url;
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** Sends the form; returns the response body. A failed status or connection throws IOException. */
    public String post() throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> field : formFields.entrySet()) {
            body.addFormDataPart(field.getKey(), field.getValue() == null ? "" : field.getValue());
        }
        for (Map.Entry<String, File> file : fileParams.entrySet()) {
            body.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
        }
        if (formFields.isEmpty() && fileParams.isEmpty()) {
            body.addFormDataPart("", "");
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        try (Response response = getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body() == null ? "" : response.body().string();
        }
    }
}
