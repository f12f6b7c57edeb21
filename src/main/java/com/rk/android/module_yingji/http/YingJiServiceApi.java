/*
 * Declares the HTTP endpoints as Retrofit methods, each resolved against whatever base URL the
 * creating Retrofit has. Most return `Call<String>`, so the caller gets the raw body text and
 * parses it. Several return RxJava `Observable`s of typed beans, which only work if the creating
 * Retrofit has an RxJava call adapter registered. JSON bodies carry explicit content-type headers.
 * `getAroundEntListData` uses form-encoded fields. `uploadFiles` sends a multipart request whose
 * part names come from the caller.
 */
package com.rk.android.module_yingji.http;

import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.Page;
import com.rk.android.library.entity.PageNew;
import com.rk.android.module_yingji.entity.CheckReportDto;
import com.rk.android.module_yingji.entity.EntInfoBean;
import com.rk.android.module_yingji.entity.GridRoleBean;
import com.rk.android.module_yingji.entity.HandleTypeBean;
import com.rk.android.module_yingji.entity.ReportInfoBean;
import com.rk.android.module_yingji.entity.StatisticsChartBean;
import com.rk.android.module_yingji.entity.StatisticsRankBean;
import com.rk.android.module_yingji.entity.SuperviseRecord;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * `getEventDetails` has a leading slash, so Retrofit resolves it from the host root and drops any
 * path segment in the base URL; the other paths are relative. `getAllEvents` and `getReportEvents`
 * call the same path with the same parameters. `getNotice` and `getAroundEntListData` use dotted
 * names such as `page.pageNo` exactly as written. `getEventList` sends its page number as `page`,
 * while the `findAllEvents` calls send it as `pageNum`.
 */
public interface YingJiServiceApi {
    /**
     * 查询检查点检查项列表
     * @param companyTypeId
     * @param type
     */
    @GET("grid/merge/patrol/checkTableType/get")
    Call<String> getCheckTableData(@Query("companyTypeId") String companyTypeId, @Query("type") String type);

    /**
     * 提交检查表
     */
    @Headers("Content-type:application/json")
    @POST("grid/merge/patrol/record/checkReportEvent")
    Call<String> CheckTableSave(@Body CheckReportDto checkReportDto);

    /**
     * 查询法律法规数据
     */
    @GET("grid/merge/patrol/law")
    Call<String> getLaw(@Query("name") String name);

    /**
     * 根据角色id查询对应用户列表
     * @param roleId
     */
    @GET("gov_springBoot/gov_pc/getUserByRoleId")
    Call<String> getLawPeoples(@Query("roleId") int roleId);

    /**
     * 查询网格基本信息
     */
    @GET("grid/auth/user/info")
    Observable<GridRoleBean> getGridInfoData(@Query("projectId") String projectId, @Query("userId") String userId);

    /**
     * 上报网格事件
     */
    @Headers("Content-type:application/json")
    @POST("grid/merge/patrol/record/saveSuperviseEvent")
    Call<String> report(@Body ReportInfoBean reportInfoBean);

    /**
     * 根据业务类型查询网格树
     * @param projectId 项目id
     * @param bussType 业务类型
     * @param gridParentId 网格id
     */
    @GET("grid/appserver/grid/gridTreeByProjectId")
    Call<String> getGridList(@Query("projectId") String projectId, @Query("bussType") String bussType, @Query("gridParentId") String gridParentId);

    /**
     * 查询事件数量
     */
    @GET("grid/merge/patrol/record/statistics/count")
    Call<String> getEventCount();

    /**
     * 查询事件数量
     */
    @GET("grid/merge/patrol/record/statistics/solution")
    Call<String> getEventStatisticsCount();

    /**
     * 查询分类层级树
     */
    @GET("grid/merge/patrol/question/getQuestion")
    Call<String> getIssueTypes();

    /**
     * 上报
     */
    @Headers("Content-type:application/json")
    @POST("grid/merge/patrol/issue")
    Call<String> saveIssue(@Body SuperviseRecord.IssuesBean issuesBean);

    /**
     * 文件上传
     */
    @Multipart
    @POST("fileServer/appFileUpload.action")
    Call<String> uploadFiles(@Part MultipartBody.Part[] files);

    /**
     * 查询基础地理数据
     */
    @GET("yqyd_Services/yqyd/basic/areas!getChildrenJson.action")
    Call<String> getAreas(@Query("foid") String foid);

    /**
     * 按类型分页查询统计数据
     * @param pageSize
     * @param pageNum
     * @param startTime
     * @param endTime
     * @param type
     */
    @GET("grid/merge/examine/ExamineRecord/getStatisticalAnalysisByTypeAndPage")
    Observable<DataResult_<PageNew<List<StatisticsRankBean>>>> getStatisticsRankData(@Query("pageSize") String pageSize,
                                        @Query("pageNum") String pageNum,
                                        @Query("startTime") String startTime,
                                        @Query("endTime") String endTime,
                                        @Query("type") String type);

    // 图表频次统计
    @GET("grid/merge/examine/ExamineRecord/findStatisticalAnalysisByTime")
    Observable<List<StatisticsChartBean>> getStatisticsChartData(@Query("startTime") String startTime,
                                                           @Query("endTime") String endTime);

    /**
     * 获取全部事件数据
     * @param userId
     */
    @GET("grid/merge/examine/ExamineRecord/findAllEvents")
    Call<String> getAllEvents(@Query("userId") String userId,
                              @Query("userType") String userType,
                              @Query("bussType") String bussType,
                              @Query("pageNum") int pageNum,
                              @Query("pageSize") int pageSize);

    /**
     * 获取隐患类型数据
     */
    @GET("grid/merge/patrol/examine_trouble_type/selectAll")
    Call<String> getDangerTypes();

    /**
     * 获取整改类型数据
     */
    @GET("grid/merge/patrol/examine_change/selectAll")
    Observable<List<HandleTypeBean>> getHandleTypes();

    /**
     * 获取任务列表
     */
    @GET("grid/merge/examine/ExamineRecord/taskPage")
    Call<String> getEventList(@Query("userId") String userId,
                              @Query("eventStatus") String eventStatus,
                              @Query("page") int page,
                              @Query("pageSize") int pageSize);

    /**
     * 查询上报数据
     */
    @GET("grid/merge/examine/ExamineRecord/findAllEvents")
    Call<String> getReportEvents(@Query("userId") String userId,
                              @Query("userType") String userType,
                              @Query("bussType") String bussType,
                              @Query("pageNum") int pageNum,
                              @Query("pageSize") int pageSize);

    /**
     * 查询事件记录
     * @param companyId 企业id
     */
    @GET("grid/merge/patrol/record")
    Call<String> getEventRecord(@Query("companyId") String companyId);

    /**
     * 查询详细事件记录
     */
    @GET("/grid/merge/patrol/record/{id}")
    Call<String> getEventDetails(@Path("id") String id);

    /**
     * 查询新闻
     * @param columnOid
     * @param page
     * @param pageSize
     */
    @GET("ws/dcfcms/cm/doc!getDocBycomIdpage.action")
    Call<String> getNotice(@Query("columnOid") String columnOid,
                           @Query("page.pageNo") int page,
                           @Query("page.pageSize") int pageSize);

    /**
     * 获取事件记录详情
     *
     * @param eventId
     */
    @GET("grid/appserver/event/event_info")
    Call<String> getRecordDetail(@Query("eventId") String eventId);



    /**
     * 获取周边企业列表
     */
    @FormUrlEncoded
    @POST("yqyd_Services/yqyd/api/entinfoapi!entNeighborListPage.action")
    Call<String> getAroundEntListData(@Field("lat") double lat, @Field("lng") double lng,
                                       @Field("radius") float radius,@Field("page.pageNo") int page,
                                       @Field("page.pageSize") int pageSize, @Field("userId") String userId,
                                       @Field("entName")  String entName,@Field("areaCode") String areaCode,
                                       @Field("kindCode") String kindCode,@Field("legalCode") String legalCode,                                       @Field("stateCode") String stateCode, @Field("isSlw") String isSlw,
                                        @Field("gridId") String gridId);

    //根据id查询企业详情
    @GET("yqyd_Services/yqyd/entinfo/entinfos!lookApp.action")
    Call<String> getEntDetailData(@Query("modelId") String modelId);

    //修改企业详情
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("yqyd_Services/yqyd/entinfo/entinfos!saveEntinfo.action")
    Call<String> saveEntDetailData(@Body RequestBody info);

    /**
     * 获取企业信息 网格
     */
    @GET("yqyd_Services/yqyd/api/entinfoapi!getEntPage.action")
    Observable<Page<EntInfoBean>> getEntInfoData(@Query("gridId") String gridId);


}
