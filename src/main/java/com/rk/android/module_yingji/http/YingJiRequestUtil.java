/*
 * Builds and holds two Retrofit clients for the grid service, one for the production base URL and
 * one for the test base URL, both read from ServerSettings by key. They share a single
 * OkHttpClient. Callers reach them through the lazily created singleton; `apiService` instead
 * builds its service through RetrofitUtils against the production key.
 */
package com.rk.android.module_yingji.http;

import com.rk.android.dongchangfu.http.ServerSettings;
import app.json.CommonHelper;

import com.rk.android.library.http.HttpLoggingInterceptor;
import com.rk.android.library.http.RetrofitUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class YingJiRequestUtil {

    public static YingJiRequestUtil instance;

    /**
     * Synchronized so that concurrent first calls cannot build two instances, each with its own
     * client.
     */
    public static synchronized YingJiRequestUtil getInstance() {
        if (instance == null) {
            instance = new YingJiRequestUtil();
        }
        return instance;
    }

    public Retrofit retrofitGrid;    //网格服务
    public Retrofit retrofitGrid_Test;    //网格服务，测试

    public YingJiRequestUtil() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("RK_HTTP");
        // With the print level at NONE, the interceptor logs nothing, whatever the colour level.
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        interceptor.setColorLevel(java.util.logging.Level.INFO);
        // One client with 60-second connect, write and read timeouts, shared by both Retrofit
        // instances.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).addInterceptor(interceptor).build();

        retrofitGrid_Test = CommonHelper.newRetrofitBuilder(ServerSettings.get("base.grid.test"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        retrofitGrid = CommonHelper.newRetrofitBuilder(ServerSettings.get("base.grid"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Static and independent of the singleton's fields, so calling it does not create the
     * instance.
     */
    public static YingJiServiceApi apiService(){
        return RetrofitUtils.getInstance().getAppUrl(YingJiServiceApi.class, ServerSettings.get("base.grid"));
    }

    public Retrofit requestService(){
        return retrofitGrid;
    }

    public Retrofit requestService_Test(){
        return retrofitGrid_Test;
    }
}
