package com.rk.android.dongchangfu.http;


import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 各后台服务的 Retrofit。每个服务的地址取自 assets/server.properties 中的 base.&lt;服务名&gt;。
 */
public class RequestUtil {

    public static RequestUtil instance;

    public static synchronized RequestUtil getInstance() {
        if (instance == null) {
            instance = new RequestUtil();
        }
        return instance;
    }

    /**
     * 读取服务地址：server.properties 中 base.&lt;name&gt; 的值
     */
    public static String getBaseUrl(String name) {
        return ServerSettings.get("base." + name);
    }

    public OkHttpClient client;

    public Retrofit retrofit;            //主服务（政务网关）
    public Retrofit retrofitOld;         //空气质量（旧平台）
    public Retrofit retrofitZJ_air;      //住建扬尘、空气数据
    public Retrofit retrofitReport;      //环境事件平台
    public Retrofit retrofitZJ_ins;      //住建巡查事件
    public Retrofit retrofitWeiJian;     //违建事件
    public Retrofit retrofitWeather;     //版本更新、天气
    public Retrofit retrofitChengGuan;   //城管案件
    public Retrofit retrofitOA;          //OA 门户
    public Retrofit retrofitBaseLcdcf;   //运维服务、文件上传
    public Retrofit retrofitLc;          //统一用户注册
    public Retrofit retrofitEntWf;       //企业违法事件
    public Retrofit retrofitUpload;      //污染源上传

    public RequestUtil() {
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    private Retrofit build(String name) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl(name))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    public synchronized Retrofit requestService() {
        if (retrofit == null) retrofit = build("main");
        return retrofit;
    }

    public synchronized Retrofit requestRetrofitOld() {
        if (retrofitOld == null) retrofitOld = build("air.old");
        return retrofitOld;
    }

    public synchronized Retrofit requestRetrofitZJ_air() {
        if (retrofitZJ_air == null) retrofitZJ_air = build("air.zj");
        return retrofitZJ_air;
    }

    public synchronized Retrofit requestRetrofitReport() {
        if (retrofitReport == null) retrofitReport = build("air.report");
        return retrofitReport;
    }

    public synchronized Retrofit requestRetrofitZJ_ins() {
        if (retrofitZJ_ins == null) retrofitZJ_ins = build("air.zj.ins");
        return retrofitZJ_ins;
    }

    public synchronized Retrofit requestRetrofitWeiJian() {
        if (retrofitWeiJian == null) retrofitWeiJian = build("air.weijian");
        return retrofitWeiJian;
    }

    public synchronized Retrofit retrofitWeather() {
        if (retrofitWeather == null) retrofitWeather = build("weather");
        return retrofitWeather;
    }

    public synchronized Retrofit retrofitChengGuan() {
        if (retrofitChengGuan == null) retrofitChengGuan = build("chengguan");
        return retrofitChengGuan;
    }

    public synchronized Retrofit requestOA() {
        if (retrofitOA == null) retrofitOA = build("oa");
        return retrofitOA;
    }

    public synchronized Retrofit requestBASE_LCDCF_URL() {
        if (retrofitBaseLcdcf == null) retrofitBaseLcdcf = build("lcdcf");
        return retrofitBaseLcdcf;
    }

    public synchronized Retrofit requestLcService() {
        if (retrofitLc == null) retrofitLc = build("lc");
        return retrofitLc;
    }

    public synchronized Retrofit requestRetrofitEntWf() {
        if (retrofitEntWf == null) retrofitEntWf = build("entwf");
        return retrofitEntWf;
    }

    public synchronized Retrofit requestRetrofitUpload() {
        if (retrofitUpload == null) retrofitUpload = build("upload");
        return retrofitUpload;
    }
}
