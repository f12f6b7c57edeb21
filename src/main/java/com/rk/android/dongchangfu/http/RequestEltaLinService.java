package com.rk.android.dongchangfu.http;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 疫情服务（eltalin）接口：上报类型、上报表单、地图、部门，以及 OA 门户中的事件处理列表
 */
public interface RequestEltaLinService {

    /**
     * 上报类型
     */
    @GET("ws/eltalin/getReportType")
    Call<String> getReportType();

    /**
     * 上报类型对应的表单项
     */
    @GET("ws/eltalin/getReportTypeParams")
    Call<String> getReportTypeParams(@Query("oid") String oid);

    /**
     * 保存上报（data 为表单 JSON）
     */
    @FormUrlEncoded
    @POST("ws/eltalin/saveReport")
    Call<String> saveReport(@Field("userId") String userId, @Field("token") String token, @Field("orgId") String orgId,
                            @Field("roleId") String roleId, @Field("data") String data);

    /**
     * 地图上的部门点位
     */
    @GET("ws/eltalin/getEltaLinMap")
    Call<String> getEltaLinMap(@Query("keyword") String keyword);

    /**
     * 部门详情
     */
    @GET("ws/eltalin/getDeptDetail")
    Call<String> getDeptDetail(@Query("deptId") String deptId);

    /**
     * OA 门户（requestOA）中的事件处理列表
     */
    @GET("r/w")
    Call<String> GetEventDealList(@Query("cmd") String cmd, @Query("sid") String sid, @Query("state") String state,
                                  @Query("keyword") String keyword, @Query("page") int page, @Query("pageSize") int pageSize);
}
