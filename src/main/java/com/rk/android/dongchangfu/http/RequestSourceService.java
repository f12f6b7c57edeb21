package com.rk.android.dongchangfu.http;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 污染源企业（一企一档、园区电子地图、报警）接口
 */
public interface RequestSourceService {

    /**
     * 企业报警数量
     */
    @GET("yqyd_Services/source/getAlarmNum")
    Call<String> getAlarmNum(@Query("entId") String entId);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * 企业列表
     */
    @GET("yqyd_Services/source/getEntInfo")
    Call<String> getEntInfo(@Query("keyword") String keyword);

    /**
     * 企业基础信息
     */
    @GET("yqyd_Services/source/getEntDetail")
    Call<String> getEntDetail(@Query("entId") String entId);

    /**
     * 企业应急预案列表
     */
    @GET("yqyd_Services/source/getEntYjya")
    Call<String> getEntYjya(@Query("entId") String entId);

    /**
     * 应急预案详情
     */
    @GET("yqyd_Services/source/getEntYjyaDetail")
    Call<String> getEntYjyaDetail(@Query("id") int id);

    /**
     * 企业项目信息列表
     */
    @GET("yqyd_Services/source/getEntXmxx")
    Call<String> getEntXmxx(@Query("entId") String entId);

    /**
     * 项目信息详情
     */
    @GET("yqyd_Services/source/getEntXmxxDetail")
    Call<String> getEntXmxxDetail(@Query("id") int id);

    /**
     * 企业环保违法记录
     */
    @GET("yqyd_Services/source/getEntHbyjwz")
    Call<String> getEntHbyjwz(@Query("entId") String entId);

    /**
     * 园区空气站点分组
     */
    @GET("yqyd_Services/source/zdGroup")
    Call<String> zdGroup(@Query("code") String code);

    /**
     * 污染因子
     */
    @GET("yqyd_Services/source/pollutionFactor")
    Call<String> pollutionFactor(@Query("type") int type);

    /**
     * 园区企业数据
     */
    @GET("yqyd_Services/source/entData")
    Call<String> entData(@Query("areaCode") String areaCode, @Query("dataType") int dataType, @Query("code") String code);

    /**
     * 企业排口数据
     */
    @GET("yqyd_Services/source/entPortData")
    Call<String> entPortData(@Query("entId") String entId, @Query("mn") String mn, @Query("pollCode") String pollCode,
                             @Query("pollType") String pollType, @Query("dataType") String dataType);

    /**
     * 报警列表
     */
    @GET("yqyd_Services/source/pollAlarm")
    Call<String> pollAlarm(@Query("condition") String condition, @Query("entityKey") String entityKey);

    /**
     * 上传数字化验收材料（imgPaths 为逗号分隔的文件 id）
     */
    @POST("yqyd_Services/source/uploadSzhy")
    Call<String> uploadSzhy(@Query("entId") String entId, @Query("imgPaths") String imgPaths);

    /**
     * 上传文件
     */
    @Multipart
    @POST("yqyd_Services/source/uploadFiles")
    Call<String> uploadFiles(@Part MultipartBody.Part... parts);
}
