package com.rk.android.module.grid.http;


import com.rk.android.dongchangfu.http.ServerSettings;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 网格（环境监管）服务的 Retrofit。地址取自 assets/server.properties 中的 base.grid。
 */
public class RequestUtilGrid {

    public static RequestUtilGrid instance;

    public static synchronized RequestUtilGrid getInstance() {
        if (instance == null) {
            instance = new RequestUtilGrid();
        }
        return instance;
    }

    public OkHttpClient client;

    public Retrofit retrofitGrid;

    public RequestUtilGrid() {
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public synchronized Retrofit requestServiceGrid() {
        if (retrofitGrid == null) {
            retrofitGrid = new Retrofit.Builder()
                    .baseUrl(ServerSettings.get("base.grid"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofitGrid;
    }
}
