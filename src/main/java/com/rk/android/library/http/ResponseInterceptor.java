package com.rk.android.library.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 响应检查：HTTP 状态不是 2xx 时以 IOException（状态码和说明）结束请求，
 * 由调用方的失败回调处理
 */
public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            int code = response.code();
            String message = response.message();
            response.close();
            throw new IOException("服务器发生错误：" + code + (message == null || message.isEmpty() ? "" : " " + message));
        }
        return response;
    }
}
