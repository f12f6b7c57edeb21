package com.rk.android.module.grid.http;

import com.rk.android.module.grid.entity.EventHandle;
import com.rk.android.module.grid.entity.EventReportParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 网格（环境监管）服务接口，经 RequestUtilGrid.requestServiceGrid()（base.grid）创建。
 * 返回体均为 DataResult 的 JSON 字符串，由 RetrofitUtil_Data 解析。
 */
public interface RequestServiceGrid {

    //巡查首页统计：事件总数、结案率、按状态/来源的数量
    @GET("grid/statistics/home")
    Call<String> getXunJianData(@Query("userId") String userId, @Query("projectId") String projectId);

    //我的任务（待办），分页
    @GET("grid/event/work/list")
    Call<String> getWorkList(@Query("userId") String userId, @Query("mask") int mask,
                             @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //我的上报，分页
    @GET("grid/event/my/list")
    Call<String> getMyEvents(@Query("userId") String userId, @Query("pageNum") int pageNum,
                             @Query("pageSize") int pageSize);

    //举报跟踪（签名的查询参数）
    @GET("grid/event/public/list")
    Call<String> getMyEventList(@Query("sign") String sign, @Query("mask") int mask,
                                @Query("data") String data, @Query("pageSize") int pageSize);

    //按状态查看事件，分页
    @GET("grid/event/status/list")
    Call<String> getChuli(@Query("userId") String userId, @Query("projectId") String projectId,
                          @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                          @Query("statusCode") String statusCode, @Query("mask") int mask);

    //事件详情
    @GET("grid/event/detail")
    Call<String> getTaskDetails(@Query("eventId") String eventId, @Query("mask") int mask);

    //事件处理进度
    @GET("grid/event/progress")
    Call<String> getProgress(@Query("instanceId") String instanceId);

    //事件上报
    @Headers("Content-type:application/json")
    @POST("grid/event/report")
    Call<String> report(@Body EventReportParam param);

    //事件处理（提交操作）
    @Headers("Content-type:application/json")
    @POST("grid/event/handle")
    Call<String> submitContent(@Body EventHandle eventHandle);

    //事件原因
    @GET("grid/event/causes")
    Call<String> getCause();

    //事件类型（来源）
    @GET("grid/event/types")
    Call<String> getEventTypeList();

    //业务类型
    @GET("grid/event/bussTypes")
    Call<String> getBussType();

    //上报可选的网格
    @GET("grid/grids")
    Call<String> getReportGridList(@Query("projectId") String projectId, @Query("bussType") String bussType);

    //可选的流转人
    @GET("grid/event/operators")
    Call<String> getGridPeopleList(@Query("execId") String execId, @Query("gridId") String gridId,
                                   @Query("buttonVal") String buttonVal);

    //结案率排名
    @GET("grid/statistics/rank/complete")
    Call<String> getJALData(@Query("userId") String userId, @Query("projectId") String projectId,
                            @Query("gridLevel") String gridLevel);

    //及时率排名
    @GET("grid/statistics/rank/ontime")
    Call<String> getJSLData(@Query("userId") String userId, @Query("projectId") String projectId,
                            @Query("gridLevel") String gridLevel);

    //事件对应的检查台账记录
    @GET("grid/merge/patrol/record/listByEvent")
    Call<String> getSuperviseRecordList(@Query("eventId") String eventId);

    //检查台账记录详情
    @GET("grid/merge/patrol/record/get")
    Call<String> getSuperviseRecord(@Query("id") String id);
}
