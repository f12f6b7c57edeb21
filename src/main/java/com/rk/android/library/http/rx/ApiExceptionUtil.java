package com.rk.android.library.http.rx;

import android.text.TextUtils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求中的异常转成给用户看的提示语
 */
public class ApiExceptionUtil {

    public static String exceptionHandler(Throwable e) {
        if (e instanceof ApiException) {
            // 服务器返回的业务错误，提示其 msg
            return TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage();
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return "数据解析错误";
        }
        return "请求失败，请稍后重试";
    }
}
