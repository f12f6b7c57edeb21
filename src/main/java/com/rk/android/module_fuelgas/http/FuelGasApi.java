package com.rk.android.module_fuelgas.http;

import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.PageNew;
import com.rk.android.library.http.BaseResponse_Data;
import com.rk.android.library.http.RetrofitUtils;
import com.rk.android.module_fuelgas.entity.DictBean;
import com.rk.android.module_fuelgas.entity.EntVideoBean;
import com.rk.android.module_fuelgas.entity.GasCompany;
import com.rk.android.module_fuelgas.entity.HandleTaskBean;
import com.rk.android.module_fuelgas.entity.MapEntBean;
import com.rk.android.module_fuelgas.entity.TaskBean;
import com.rk.android.module_fuelgas.entity.TaskListBean;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckList;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckProject;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckUnit;
import com.rk.android.module_fuelgas.ui.manage.entity.GasReportInfo;
import com.rk.android.module_fuelgas.ui.manage.entity.IssueInfo;
import com.rk.android.module_fuelgas.ui.manage.entity.RectifyResp;
import com.rk.android.module_fuelgas.ui.manage.entity.SafeCheckInfo;
import com.rk.android.module_yingji.entity.LawUser;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 燃气监管接口。gasApiService 对应 server.properties 中的 base.fuelgas（燃气监管服务），
 * apiService 对应 base.grid（网格服务：网格人员）。燃气服务的应答为 {code, msg, data}，
 * 由 RxHelper.handleDataResult 取出 data。
 */
public interface FuelGasApi {

    static FuelGasApi gasApiService() {
        return RetrofitUtils.getInstance().getAppUrl(FuelGasApi.class, RequestUtil.getBaseUrl("fuelgas"));
    }

    static FuelGasApi apiService() {
        return RetrofitUtils.getInstance().getAppUrl(FuelGasApi.class, RequestUtil.getBaseUrl("grid"));
    }

    /* ---------------- 字典、企业、地图 ---------------- */

    /**
     * 字典项，dictType 如 "exaPro"；多个类型以逗号分隔
     */
    @GET("gas/dict/type")
    Observable<BaseResponse_Data<List<DictBean>>> getDictType(@Query("dictType") String dictType);

    /**
     * 用户可管理的燃气企业
     */
    @GET("gas/company/list")
    Observable<BaseResponse_Data<List<GasCompany>>> getCompanies(@Query("userId") String userId);

    @GET("gas/map/ents")
    Observable<BaseResponse_Data<List<MapEntBean>>> getMapEnts();

    @GET("gas/map/videos")
    Observable<BaseResponse_Data<List<EntVideoBean>>> getMapEntVideos(@Query("compId") String compId);

    /* ---------------- 信息上报 ---------------- */

    @Headers("Content-type:application/json")
    @POST("gas/report/submit")
    Observable<BaseResponse_Data<Integer>> submitInfo(@Body GasReportInfo info);

    /* ---------------- 安全检查 ---------------- */

    @GET("gas/check/page")
    Observable<BaseResponse_Data<PageNew.PageBean<List<SafeCheckInfo>>>> getSafeCheckInfo(@Query("userId") String userId,
                                                                                       @Query("pageNum") int pageNum,
                                                                                       @Query("pageSize") int pageSize);

    @GET("gas/check/get")
    Observable<BaseResponse_Data<SafeCheckInfo>> getSafeCheck(@Query("qcId") String qcId);

    /**
     * 保存检查（草稿），返回带 qcId 的检查
     */
    @Headers("Content-type:application/json")
    @POST("gas/check/save")
    Observable<BaseResponse_Data<SafeCheckInfo>> submitSafeCheck(@Body SafeCheckInfo info);

    /**
     * 提交检查
     */
    @Headers("Content-type:application/json")
    @POST("gas/check/upload")
    Observable<BaseResponse_Data<Boolean>> uploadSafeCheck(@Body SafeCheckInfo info);

    /**
     * 检查表
     */
    @GET("gas/check/lists")
    Observable<BaseResponse_Data<List<CheckList>>> getCheckLists();

    /**
     * 全部检查单位
     */
    @GET("gas/check/units")
    Observable<BaseResponse_Data<List<CheckUnit>>> getCheckUnits();

    /**
     * 一个检查表的检查单位
     */
    @GET("gas/check/units")
    Observable<BaseResponse_Data<List<CheckUnit>>> getCheckUnits(@Query("exaId") String exaId);

    /**
     * 一次检查已录入的检查项目
     */
    @GET("gas/check/projects")
    Observable<BaseResponse_Data<List<CheckProject>>> getCheckProjects(@Query("qcId") String qcId);

    /**
     * 一个检查单位的检查项目
     */
    @GET("gas/check/unit/projects")
    Observable<BaseResponse_Data<List<CheckProject>>> getCheckProjectList(@Query("unitId") String unitId);

    @Headers("Content-type:application/json")
    @POST("gas/check/project/save")
    Observable<BaseResponse_Data<CheckProject>> submitCheckProject(@Body CheckProject project);

    @Headers("Content-type:application/json")
    @POST("gas/check/project/upload")
    Observable<BaseResponse_Data<Boolean>> uploadCheckProject(@Body CheckProject project);

    /* ---------------- 事项整改 ---------------- */

    /**
     * @param status       "0" 待办，"7" 已办
     * @param optionStatus 审批状态：0 不同意，1 同意，2 驳回；空为全部
     */
    @GET("gas/rectify/page")
    Observable<BaseResponse_Data<PageNew.PageBean<List<RectifyResp>>>> getRectifyList(@Query("userId") String userId,
                                                                                   @Query("status") String status,
                                                                                   @Query("optionStatus") String optionStatus,
                                                                                   @Query("pageNum") int pageNum,
                                                                                   @Query("pageSize") int pageSize);

    @Headers("Content-type:application/json")
    @POST("gas/rectify/appoint")
    Observable<BaseResponse_Data<Object>> appointRectifyTask(@Body HandleTaskBean bean);

    @Headers("Content-type:application/json")
    @POST("gas/rectify/handle")
    Observable<BaseResponse_Data<Object>> handleRectifyTask(@Body HandleTaskBean bean);

    @Headers("Content-type:application/json")
    @POST("gas/rectify/approval")
    Observable<BaseResponse_Data<Object>> approvalTask(@Body HandleTaskBean bean);

    /* ---------------- 问题登记 ---------------- */

    @GET("gas/issue/page")
    Observable<BaseResponse_Data<PageNew.PageBean<List<IssueInfo>>>> getIssueList(@Query("userId") String userId,
                                                                               @Query("compId") String compId,
                                                                               @Query("pageNum") int pageNum,
                                                                               @Query("pageSize") int pageSize);

    @Headers("Content-type:application/json")
    @POST("gas/issue/save")
    Observable<BaseResponse_Data<IssueInfo>> submitIssueInfo(@Body IssueInfo info);

    /* ---------------- 任务 ---------------- */

    /**
     * @param statusCode "666" 我的待办，"7" 我的已办
     */
    @GET("gas/task/page")
    Observable<BaseResponse_Data<PageNew.PageBean<List<TaskListBean>>>> getTaskList(@Query("userId") String userId,
                                                                                 @Query("statusCode") String statusCode,
                                                                                 @Query("pageNum") int pageNum,
                                                                                 @Query("pageSize") int pageSize);

    @GET("gas/task/details")
    Observable<BaseResponse_Data<List<TaskBean>>> getTaskDetails(@Query("compId") String compId);

    @Headers("Content-type:application/json")
    @POST("gas/task/handle")
    Observable<BaseResponse_Data<Object>> handleTask(@Body HandleTaskBean bean);

    /* ---------------- 网格服务 ---------------- */

    /**
     * 可选的下一步办理人
     */
    @GET("grid/merge/examine/ExamineRecord/getGridPeopleList")
    Observable<DataResult_<List<LawUser>>> getGridPeopleList(@Query("execId") String execId,
                                                             @Query("gridId") String gridId,
                                                             @Query("statusCode") String statusCode);
}
