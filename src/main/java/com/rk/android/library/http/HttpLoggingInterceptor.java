package com.rk.android.library.http;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 网络请求日志：按 printLevel 打印请求行、请求头和响应体
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE,       //不打印
        BASIC,      //请求行、响应码和耗时
        HEADERS,    //另加请求头、响应头
        BODY        //另加请求体、响应体
    }

    public static final Charset UTF8 = Charset.forName("UTF-8");

    public String tag;
    public volatile Level printLevel = Level.NONE;
    public java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    public void setPrintLevel(Level level) {
        this.printLevel = level == null ? Level.NONE : level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        this.colorLevel = level;
    }

    private void log(String message) {
        if (colorLevel != null && colorLevel.intValue() >= java.util.logging.Level.WARNING.intValue()) {
            Log.w(tag, message);
        } else {
            Log.i(tag, message);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = printLevel == Level.HEADERS || printLevel == Level.BODY;
        boolean body = printLevel == Level.BODY;
        log("--> " + request.method() + " " + request.url());
        if (headers) {
            log(request.headers().toString());
        }
        if (body && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log(buffer.readString(UTF8));
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (headers) {
            log(response.headers().toString());
        }
        if (body && response.body() != null) {
            ResponseBody responseBody = response.body();
            MediaType contentType = responseBody.contentType();
            String text = responseBody.string();
            log(text);
            // The body can be read only once, so a copy goes on.
            return response.newBuilder().body(ResponseBody.create(contentType, text)).build();
        }
        return response;
    }
}
