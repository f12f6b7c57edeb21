/*
 * Builds and caches one Retrofit instance per base URL behind a lazily created singleton.
 * getAppUrl looks up or creates the Retrofit for a URL, using initOkHttp and initRetrofit, then
 * returns a service proxy for the given interface. Each cached Retrofit keeps its own OkHttpClient
 * with 60-second timeouts and two interceptors.
 */
package com.rk.android.library.http;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * retrofit 封装
 */
public class RetrofitUtils {
    public static final String TAG = "RKRetrofitUtils";
    /**
     *  单例 每个url 的retrofit
     */
    public static volatile RetrofitUtils instance;
    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads after the lock is released.
     */
    public static RetrofitUtils getInstance() {
        if (instance == null) {
            synchronized (RetrofitUtils.class) {
                if (instance == null) {
                    instance = new RetrofitUtils();
                }
            }
        }
        return instance;
    }
    /**
     * 每个baseUrl 对应的retrofit
     */
    public HashMap<String, Retrofit> sRetrofitManager = new HashMap<>();

    public RetrofitUtils() {}

    /**
     * The first call for a URL builds and caches its client. Later calls reuse it and only create
     * a new service proxy.
     */
    public <T> T getAppUrl(Class<T> tClass, String appUrl) {
        Retrofit retrofit;
        if (sRetrofitManager.containsKey(appUrl)) {
            retrofit = sRetrofitManager.get(appUrl);
        } else {
            retrofit = initRetrofit(initOkHttp(), appUrl);
            sRetrofitManager.put(appUrl, retrofit);
        }
        return  retrofit.create(tClass);
    }

    /**
     *  构建一个OkHttpClient
     */
    @NonNull
    public OkHttpClient initOkHttp() {
        //构建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("RK_HTTP");
        // Print level NONE keeps the logging interceptor installed but silent.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.INFO);

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(60, TimeUnit.SECONDS)//设置读取超时时间
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)//打印数据的拦截器
                .addInterceptor(new ResponseInterceptor())
                .retryOnConnectionFailure(true);//错误重连
        return builder.build();
    }

    /**
     * 构建一个retrofit
     */
    @NonNull
    public Retrofit initRetrofit(OkHttpClient okHttpClient,String url) {
        // Retrofit rejects a base URL whose path does not end in "/", so appUrl must end with a
        // slash. Converters are tried in order: scalars handle String and primitive bodies as
        // plain text, and Gson handles every other type.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())//不是上传文件流转成String
                .addConverterFactory(GsonConverterFactory.create())//用Json解析
                .build();
    }

    // 参数未使用
    public RetrofitUtils(String baseUrl, List<Interceptor> appInterceptors) {}
}
