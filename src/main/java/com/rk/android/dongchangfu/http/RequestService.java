package com.rk.android.dongchangfu.http;

import com.rk.android.dongchangfu.entity.GetTaskParam;
import com.rk.android.dongchangfu.entity.MajorInstruction;
import com.rk.android.dongchangfu.entity.MajorProblem;
import com.rk.android.dongchangfu.entity.MajorProgress;
import com.rk.android.dongchangfu.entity.MajorProjectBasicInfo;
import com.rk.android.dongchangfu.entity.Procedure;
import com.rk.android.dongchangfu.entity.SdzwwUser;
import com.rk.android.dongchangfu.entity.User;
import com.rk.android.dongchangfu.entity.yyyd.EntInspection;
import com.rk.android.dongchangfu.keep_alive.Gridmap;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectInstrctionBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RequestService {
    /**
     * 版本更新请求
     *
     * @param packageName 包名
     * @param versionCode 版本号
     * @return
     */
    @GET("web/webapp/checkVersion")
    Call<String> checkUpdate(@Query("packageName") String packageName, @Query("versionCode") String versionCode);

    //版本历史列表
    @GET("web/webapp/history")
    Call<String> versionList(@Query("package_") String packageName, @Query("number") Integer number, @Query("size") Integer size);

    //版本历史列表
    @GET("web/webapp/history")
    Call<String> getUpdataList(@Query("number") String number, @Query("size") String size, @Query("package_") String packageName);

    //城市站登录
    @GET("gov_springBoot/gov_user/loginAndMenu")
    Call<String> login(@Query("username") String username,
                       @Query("password") String password,
                       @Query("packageName") String packageName,
                       @Query("type") Integer type);

    @FormUrlEncoded
    @POST("uniteUserRegSD")
    Call<String> loginZw(@Field("user_info") String userInfo);

    @GET("gov_springBoot/gov_user/getSid")
    Call<String> getAwsToken(@Query("uid") String uid, @Query("pwd") String pwd, @Query("lang") String lang,
                             @Query("deviceType") String deviceType, @Query("userIp") String userIp, @Query("net") String net);

    //获取用户菜单权限
    @GET("gov_springBoot/gov_user/appGetMenu")
    Call<String> getUserPermission(@Query("loginNm") String loginNm, @Query("packageName") String packageName);

    //修改密码
    @GET("gov_springBoot/gov_pc/modifyUserPwdByMobile/v2")
    Call<String> modifyPwd(@Query("userName") String userName,
                           @Query("newPassword") String newPassword,
                           @Query("oldPassword") String oldPassword);

    //修改用户信息
    @Headers("Content-type:application/json")
    @POST("gov_springBoot/gov_pc/updateUser")
    Call<String> modifyUser(@Query("appCode") String appCode, @Body User user);

    //获取通讯录
    @GET("gov_springBoot/gov_mobile/getContactListAsyn/v2")
    Call<String> contactList(@Query("deptId") String deptId);

    //通讯录搜索
    @GET("gov_springBoot/gov_user/moblieFindUser/v2")
    Call<String> contactSearch(@Query("userName") String userName);

    //获取全部部门
    @GET("/gov_springBoot/gov_user/getAllDepartment")
    Call<String> getAllDept();

    //提交事件
    @GET("dccityServices/city/cityTaskInfo/operateTask")
    Call<String> commandCenterHandle(@QueryMap Map<String, String> params);

    //事件列表
    @GET("dccityServices/city/cityTaskInfo/findByPageForApp")
    Call<String> getCommandCenterList(@QueryMap Map<String, String> params);

    //获取派发记录
    @GET("dccityServices/city/cityTaskAppoint/getInfoByPage")
    Call<String> getCommandCenterListPaiFaJiLu(@QueryMap Map<String, String> params);

    //按工作状态获取事件
    @GET("dccityServices/city/cityTaskInfo/taskListByWorkstate")
    Call<String> getCommandCenterMap(@Query("taskState") String taskState);

    //获取待阅
    @GET("dccityServices/city/cityTaskInfo/getReadTaskTypeStatistics")
    Call<String> getCommandCenterStatDaiYue();

    //获取督办
    @GET("dccityServices/city/cityTaskInfo/getSuperiviseTaskTypeStatistics")
    Call<String> getCommandCenterStatDuBan();

    //获取派发
    @GET("dccityServices/city/cityTaskInfo/getAppointTaskTypeStatistics")
    Call<String> getCommandCenterStatPaiFa();

    //获取催办
    @GET("dccityServices/city/cityTaskInfo/getUrgeTaskTypeStatistics")
    Call<String> getCommandCenterStatCuiBan();

    //事件详情
    @FormUrlEncoded
    @POST("dcf_Services/pendingTask/tasks!getTaskById.action")
    Call<String> getCommandCenterDetails(@Field("taskUuid") String taskUuid);

    //专项事件分页列表
    @GET("dccityServices/city/citySpecialEvent/findSpecialEventByPage")
    Call<String> getSuperviseList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    //获取专项方案列表
    @GET("dccityServices/city/citySpecialInfo/getInfoAll")
    Call<String> getSpecialList();

    //专项方案提交文件信息
    @FormUrlEncoded
    @POST("dccityServices/city/citySpecialEvent/saveEvent")
    Call<String> SaveSpecial(@FieldMap Map<String, String> params);

    //专项方案上传文件
    @Multipart
    @POST("dccityPage/fileUpload.action")
    Call<String> uploadSpecialFiles(@Part("modelPath") RequestBody modelPath, @Part MultipartBody.Part[] part);

    //文件上传
    @Multipart
    @POST("fileServer/appFileUpload.action")
    Call<String> uploadFiles(@Part MultipartBody.Part[] part);

    //更新头像
    @Multipart
    @POST("rockregister/login_uploadFileByUserName.sv")
    Call<String> uploadHeadFile(@Part("userName") RequestBody modelPath, @Part MultipartBody.Part[] part);

    //上传推送设备token
    @POST("push/push/huaweipush!save.action")
    Call<String> sendDeviceToken(@Query("userId") String userId, @Query("userName") String userName, @Query("deviceToken") String deviceToken);

    //绑定推送channelId
    @GET("air/push/add_user_channel_android")
    Call<String> bindChannelId(@Query("user") String user, @Query("channelId") String channelId);

    //发送手机验证码
    @GET("msg/send")
    Call<String> sendPhoneCode(@Query("phone") String phone, @Query("content") String content);

    //注册
    @GET("gov_springBoot/gov_user/registerUserPublic")
    Call<String> register(@QueryMap Map<String, String> params);

    //忘记密码
    @GET("ws/governmenthall/pwdcheck/changePwd")
    Call<String> forgetPwd(@Query("mobile") String mobile, @Query("pwd") String pwd, @Query("checkNum") String checkNum);

    //获取验证码
    @GET("ws/governmenthall/pwdcheck/getCheckNum")
    Call<String> getCode(@Query("mobile") String mobile);

    //获取我的反馈列表
    @FormUrlEncoded
    @POST("ws/feedback/commonFeedback!listByUserId.action")
    Call<String> feedbackList(@Field("userId") String userId);

    //提交客服意见
    @FormUrlEncoded
    @POST("ws/feedback/commonFeedback!save.action")
    Call<String> saveFeedback(@FieldMap Map<String, String> params);

    //获取反馈回复
    @GET("ws/feedback/commonFeedback!getFeedbackQAList.action")
    Call<String> getFeedbackReply(@Query("modelId") String modelId);

    //获取工作簿列表
    @GET("ws/notepad/commonNotepad!list.action")
    Call<String> getNotePad(@Query("type") String type, @Query("userId") String userId, @Query("content") String content);

    //删除工作簿
    @GET("ws/notepad/commonNotepad!delete.action")
    Call<String> delNotePad(@Query("id") String id);

    //保存工作簿
    @GET("ws/notepad/commonNotepad!save.action")
    Call<String> addNotePad(@Query("content") String content, @Query("type") String type, @Query("userId") String userId, @Query("id") String id);

    //获取通知列表
    @GET("ws/notice/not/commonNotice!list.action")
    Call<String> noticeList(@Query("type") String type, @Query("releaseType") String releaseType);

    //获取通知种类
    @GET("ws/notice/not/commonNoticeType!findAll.action")
    Call<String> getNoticeType();

    //发布通知
    @FormUrlEncoded
    @POST("ws/notice/not/commonNotice!save.action")
    Call<String> addNoticeIssued(@Field("title") String title, @Field("content") String content, @Field("type") String type,
                                 @Field("attachment") String attachment, @Field("flag") String flag, @Field("releaseType") String releaseType);

    //获取市政新闻列表
    @GET("ws/dcfcms/cm/doc!getAllPageOrderByTime.action")
    Call<String> newsList(@Query("page.pageNo") int pageNo, @Query("page.pageSize") int pageSize);

    //获取项目进度表新闻
    @GET("ws/dcfcms/cm/doc!getDocBycomIdpage.action")
    Call<String> ProjectNewsList(@Query("columnOid") String columnOid, @Query("page.pageNo") int pageNo, @Query("page.pageSize") int pageSize);

    //获取项目进度表头条新闻
    @GET("ws/dcfcms/cm/doc!getHotDoc.action")
    Call<String> ProjectHotNewsList(@Query("columnOid") String columnOid);

    //获取启动页图片列表
    @GET("ws/notice/appimg/getList")
    Call<String> getSplashList(@Query("type") Integer type, @Query("status") Integer status);

    //获取登录者信息
    @GET("findUserByphone")
    Call<String> checkPhone(@Query("phone") String phone);

    //添加或修改联系人
    @FormUrlEncoded
    @POST("/gov_springBoot/gov_mobile/saveOrUpdateUser")
    Call<String> addContacts(@FieldMap Map<String, String> params);

    //删除联系人
    @FormUrlEncoded
    @POST("/gov_springBoot/gov_mobile/delUser")
    Call<String> delContacts(@Field("id") String id, @Field("appCode") String appCode);

    //修改密码
    @GET("modifyPassword")
    Call<String> changePwd(@Query("loginname") String loginname, @Query("oldpassword") String oldpassword, @Query("newpassword") String newpassword);

    //获取类别种类
    @GET("air/pollutionType/getByPid")
    Call<String> getPolluteType(@Query("pid") int pid);

    //污染源信息录入
    @GET("air/ps/report_pollution_source")
    Call<String> reportWuRan(@Query("user") String user, @Query("name") String name, @Query("desc") String desc,
                             @Query("address") String address, @Query("longitude") String longitude, @Query("latitude") String latitude,
                             @Query("legal") String legal, @Query("phone") String phone, @Query("gridId") String gridId, @Query("pollKindCode") String pollKindCode
            , @Query("imagePaths") String imagePaths, @Query("channelId") String channelId);

    //获取污染源列表
    @GET("air/ps/surround_pollution_source")
    Call<String> getPollutionData(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("distance") Integer distance);

    @GET("air/event/list_poll_kind")
    Call<String> getPollKind(@Query("channelId") String channelId);

    //获取排放方式列表
    @FormUrlEncoded
    @POST("yqyd_Services/yqyd/outport/outportway!list.action")
    Call<String> getOutportWay(@Field("name") String name);

    //排放方式添加或保存
    @FormUrlEncoded
    @POST("yqyd_Services/yqyd/outport/outportway!saveApp.action")
    Call<String> saveOutportWay(@Field("name") String name);

    //按类型获取污染物列表
    @FormUrlEncoded
    @POST("yqyd_Services/yqyd/bz/poll!pollListByType.action")
    Call<String> getOutportPoll(@Field("type") String type, @Field("name") String name);

    //污染物添加或修改
    @FormUrlEncoded
    @POST("yqyd_Services/yqyd/bz/poll!saveApp.action")
    Call<String> saveOutportPoll(@Field("pollName") String pollName, @Field("pollTypeCode") String pollTypeCode, @Field("attr") String attr);

    //同步企业字典表
    @GET("yqyd_Services/yqyd/api/dicapi!allList.action")
    Call<String> syncEntDictData();

    @POST("yqyd_Services/yqyd/api/entinfoapi!gradEntPage.action")
    Call<String> getAllEnt(@Query("page.pageNo") int pageNo, @Query("page.pageSize") int pageSize, @Query("entName") String entName);

    //企业详情
    @GET("yqyd_Services/yqyd/entinfo/entinfos!lookApp.action")
    Call<String> getEntDetailData(@Query("modelId") String modelId);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("yqyd_Services/yqyd/entinfo/entinfos!saveEntinfo.action")
    Call<String> saveEntDetailData(@Body RequestBody body);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("yqyd_Services/yqyd/entinfo/entinfos!saveSLW.action")
    Call<String> saveEntSlwDetailData(@Body RequestBody body);

    //企业变更历史
    @GET("yqyd_Services/yqyd/entinfo/ent0030!getHisPage.action")
    Call<String> getEntChangeHistoryData(@Query("modelId") String modelId, @Query("page.pageNo") int pageNo, @Query("page.pageSize") int pageSize);

    @GET("grid/auth/grid/getGridByUserIdListAndBussType")
    Call<String> getEntGridInfo(@Query("userIdList") String userIdList, @Query("bussType") String bussType);

    @GET("env_grid_equipment/eventSyn/event!getEventsInfoByPollutionId.action")
    Call<String> getEntIllegalData(@Query("pollutionId") String pollutionId);

    //企业巡查记录
    @GET("yqyd_Services/yqyd/grid/ranger!getData.action")
    Call<String> getEntInspectionData(@Query("entCode") String entCode, @Query("checkPersonId") String checkPersonId,
                                      @Query("page.pageNo") int pageNo, @Query("page.pageSize") int pageSize);

    @GET("yqyd_Services/yqyd/grid/ranger!lastCheck.action")
    Call<String> getEntInspectionLastData(@Query("entCode") String entCode);

    @GET("yqyd_Services/yqyd/grid/ranger!calCheckNum.action")
    Call<String> getEntInspectionList(@Query("entCode") String entCode, @Query("checkPersonId") String checkPersonId,
                                      @Query("beginTime") String beginTime, @Query("gridId") String gridId);

    @Headers("Content-type:application/json")
    @POST("yqyd_Services/yqyd/grid/ranger!save.action")
    Call<String> saveEntInspectionData(@Body EntInspection inspection);

    //企业排口列表
    @GET("yqyd_Services/yqyd/outport/outportinfo!getOutportPage.action")
    Call<String> getEntOutportData(@Query("entCode") String entCode, @Query("page.pageNo") int pageNo, @Query("page.pageSize") int pageSize);

    @FormUrlEncoded
    @POST("yqyd_Services/yqyd/outport/outportinfo!saveOutport.action")
    Call<String> saveEntOutportData(@FieldMap Map<String, String> params);

    @GET("yqyd_Services/yqyd/outport/outportinfo!getPollListByOutport.action")
    Call<String> getEntPollByOutport(@Query("modelId") String modelId, @Query("pollTypeCode") String pollTypeCode, @Query("serial") String serial);

    @GET("yqyd_Services/yqyd/outport/outportinfo!getPollListByPollType.action")
    Call<String> getEntPollByType(@Query("pollTypeCode") String pollTypeCode);

    @GET("yqyd_Services/yqyd/basic/areas!getChildrenJson.action")
    Call<String> getAreas(@Query("foid") String foid);

    @POST("yqyd_Services/yqyd/api/entinfoapi!entLegalPage.action")
    Call<String> searchMapEntListData(@Query("lat") double lat, @Query("lng") double lng, @Query("radius") float radius,
                                      @Query("entName") String entName, @Query("industry") String industry, @Query("legalCode") String legalCode,
                                      @Query("areaCode") String areaCode, @Query("stateCode") String stateCode,
                                      @Query("page.pageNo") int pageNo, @Query("page.pageSize") int pageSize);

    //重置密码
    @GET("modifyPassword2")
    Call<String> resetPassword(@Query("loginname") String loginname, @Query("newpassword") String newpassword);

    //获取实时数据
    @GET("air/data/list_real_data")
    Call<String> whj(@Query("stationCode") String stationCode);

    //获取最新小时指数
    @GET("air/data/index_newest_hour")
    Call<String> whjChart(@Query("stationCode") String stationCode);

    @GET("air/data/list_single_byuser")
    Call<String> bzzList(@Query("user") String user);

    //获取基月站分类列表
    @GET("air/data/list_all_byuser")
    Call<String> allList(@Query("user") String user);

    @GET("air/data/list_simple_byuser")
    Call<String> jyzListByUser(@Query("user") String user);

    @GET("air/data/station_info")
    Call<String> detail(@Query("code") String code);

    //密云权属站基月站根据区域获取
    @GET("air/data2/list_station_byuser")
    Call<String> getWuRanList(@Query("user") String user, @Query("type") String type, @Query("dataType") String dataType, @Query("areaCode") String areaCode);

    //重庆环境基础信息
    @GET("air/data2/station_info_yccq")
    Call<String> detailYc(@Query("code") String code);

    @GET("air/data/index_hour")
    Call<String> dayTjGxl(@Query("stationCode") String stationCode, @Query("day") String day);

    @GET("air/data/level_distribute_hour")
    Call<String> dayTjDjfb(@Query("stationCode") String stationCode, @Query("day") String day);

    @GET("air/data/index_day")
    Call<String> monthTjGxl(@Query("stationCode") String stationCode, @Query("month") String day);

    @GET("air/data/level_distribute_day")
    Call<String> monthTjDjfb(@Query("stationCode") String stationCode, @Query("month") String month);

    /**
     * 单站日统计
     *
     * @param code
     * @param time
     * @return
     */
    @GET("air/data/list_hour_data2")
    Call<String> dayTj(@Query("code") String code, @Query("time") String time);

    /**
     * 单站月统计
     *
     * @param code
     * @param month
     * @return
     */
    @GET("air/data/list_day_data2")
    Call<String> monthTj(@Query("code") String code, @Query("month") String month);

    /**
     * 设备状态
     *
     * @param code
     * @return
     */
    @GET("air/data/list_device_items")
    Call<String> deviceState(@Query("code") String code);

    /**
     * 气象
     *
     * @param code
     * @return
     */
    @GET("air/data/list_meteorology_data")
    Call<String> qiXiang(@Query("code") String code);

    /**
     * 站点参数列表
     *
     * @param code
     * @return
     */
    @GET("air/data/list_station_signal")
    Call<String> paramList(@Query("stationCode") String code);

    @GET("air/sig/list_signal_lcjd")
    Call<String> paramXZList();

    /**
     * 首要污染物分布
     *
     * @param code
     * @return
     */
    @GET("air/data/primary_poll_distribute")
    Call<String> sywrwChart(@Query("code") String code);

    /**
     * 报警列表
     *
     * @param stationType
     * @param warnType
     * @return
     */
    @GET("air/data/list_warns")
    Call<String> warnList(@Query("stationType") int stationType, @Query("warnType") int warnType);

    /**
     * 报警列表
     *
     * @param stationType
     * @param warnType
     * @return
     */
    @GET("air/data/list_warns")
    Call<String> warnList1(@Query("stationType") String stationType, @Query("warnType") int warnType);

    /**
     * 24小时风向风速
     *
     * @param code
     * @return
     */
    @GET("air/data/list_24hour_wind")
    Call<String> windData(@Query("code") String code);

    /**
     * 近两周趋势图
     *
     * @param code
     * @return
     */
    @GET("air/data/list_2week_daydata")
    Call<String> weekData(@Query("code") String code);

    @GET("air/data/newest_hour_aqi")
    Call<String> aqiInfo(@Query("code") String code, @Query("dataSource") String dataSource);

    /**
     * 24小时数据
     *
     * @param code
     * @return
     */
    @GET("air/data/list_24hour_data")
    Call<String> hourData(@Query("code") String code);

    /**
     * 实时数据
     */
    @GET("air/data/list_24hour_realdata")
    Call<String> hourRealData(@Query("code") String code);

    /**
     * 参数列表
     *
     * @return
     */
    @GET("air/data2/list_signal")
    Call<String> paramNewList(@Query("type") String type);

    /**
     * 曲线图数据
     *
     * @param code
     * @return
     */
    @GET("air/data/list_hour_data")
    Call<String> hourChartData(@Query("code") String code, @Query("time") String time);

    /**
     * 柱状图数据
     *
     * @param code
     * @return
     */
    @GET("air/data/list_day_data")
    Call<String> dayChartData(@Query("code") String code, @Query("month") String month);

    /**
     * 其他数据
     *
     * @param code
     * @return
     */
    @GET("air/data/list_other_data")
    Call<String> qiTa(@Query("code") String code);

    /**
     * 授权用户参数排行
     *
     * @param user
     * @param code
     * @return
     */
    @GET("air/data/list_order_byuser")
    Call<String> rank(@Query("user") String user, @Query("code") String code);

    @GET("air/data/list_order")
    Call<String> rankNew(@Query("stationCode") String stationCode, @Query("dataType") int dataType, @Query("orderStyle") int orderStyle, @Query("user") String user, @Query("areaCode") String areaCode);

    //全局参数排行
    @GET("air/data2/list_order")
    Call<String> rankNewAll(@Query("type") String type, @Query("dataType") int dataType, @Query("user") String user, @Query("areaCode") String areaCode);

    //全局参数排行
    @GET("air/data2/list_newestdata_order")
    Call<String> rankNewGss(@Query("type") String type, @Query("dataType") int dataType, @Query("user") String user, @Query("areaCode") String areaCode);

    @GET("air/data2/list_order_yccq")
    Call<String> rankYc(@Query("stationCode") String stationCode, @Query("dataType") int dataType, @Query("user") String user);

    /**
     * 权属站
     *
     * @return
     */
    @GET("air/data/list_simple_belong")
    Call<String> xzList();

    /**
     * 权属站基月站
     *
     * @param code
     * @return
     */
    @GET("air/data/list_simple_children")
    Call<String> xzJyzList(@Query("code") String code);

    /**
     * 上传工作
     * @param oid
     * @param rs
     * @param paths
     * @param channelId
     * @return
     */
    @GET("air/data/do_work")
    Call<String> doWork(@Query("oid") String oid, @Query("rs") String rs, @Query("paths") String paths, @Query("channelId") String channelId);

    /**
     * 修改站点信息
     * @param code
     * @param area
     * @param name
     * @param address
     * @param mn
     * @param sim
     * @param longitude
     * @param latitude
     * @param person
     * @param phone
     * @param desc
     * @return
     */
    @GET("air/data/station_update")
    Call<String> updateZdInfo(@Query("code") String code, @Query("area") String area, @Query("name") String name, @Query("address") String address,
                              @Query("mn") String mn, @Query("sim") String sim, @Query("longitude") float longitude, @Query("latitude") float latitude,
                              @Query("person") String person, @Query("phone") String phone, @Query("desc") String desc);

    /**
     * 处置流程获取
     * @param user
     * @param wfInstanceId
     * @param channelId
     * @return
     */
    @GET("air/wk/operator_list")
    Call<String> getOperatorList(@Query("user") String user, @Query("wfInstanceId") String wfInstanceId, @Query("channelId") String channelId);

    //事件提交
    @GET("air/wk/do_work")
    Call<String> submitContent(@Query("wfInstanceId") String wfInstanceId,
                               @Query("user") String user, @Query("nextUser") String nextUser,
                               @Query("suggest") String suggest, @Query("imagePaths") String imagePaths,
                               @Query("videoPaths") String videoPaths, @Query("audioPaths") String audioPaths,
                               @Query("status") Integer status, @Query("statusCode") Integer statusCode,
                               @Query("causes") String causes, @Query("longitude") String longitude,
                               @Query("latitude") String latitude, @Query("address") String address, @Query("channelId") String channelId, @Query("eventType") String eventType);


    @GET("air/wk/work_schedule")
    Call<String> getProgress(@Query("wfInstanceId") String wfInstanceId, @Query("channelId") String channelId);

    //事件详情
    @FormUrlEncoded
    @POST("dcf_Services/pendingTask/tasks!getTaskById.action")
    Call<String> getEventDetails(@Field("taskUuid") String taskUuid);

    /**
     * 获取事件详情
     * @param loginName
     * @param eventId
     * @param channelId
     * @return
     */
    @GET("air/event/event_info")
    Call<String>  getTaskDetails(@Query("loginName") String loginName, @Query("eventId") String eventId,
                                 @Query("channelId") String channelId);

    /**
    * 事件站点数据图表
    * @param eventId
    * @param channelId
    * @return
    */
    @GET("air/event/event_station_data_list")
    Call<String> getTaskChart(@Query("eventId") String eventId, @Query("channelId") String channelId);


    /**
     * 事件详情评论区
     * @param eventId
     * @param channelId
     * @return
     */
    @GET("air/event/list_event_comment")
    Call<String> getCommentLists(@Query("eventId") String eventId, @Query("channelId") String channelId);

    //提交事件评论
    @GET("air/event/event_comment_report")
    Call<String> submitComment(@Query("user") String user, @Query("content") String content, @Query("eventId") String eventId,
                               @Query("channelId") String channelId);

    //事件信息及进展
    @GET("air/event/event_info_include_schedule")
    Call<String> getHBEventProgress(@Query("eventId") String eventId);

    Call<String> setEventLevel(@Query("eventId") String eventId, @Query("channelId") String channelId);

    //获取工作列表
    @GET("air/wk/list_works")
    Call<String> getWorkList(@Query("user") String user, @Query("channelId") String channelId, @Query("page") Integer page);

    //获取工作数量
    @GET("air/wk/list_works_num")
    Call<String> getTaskNum(@Query("user") String user);

    @GET("air/urge/event_urge")
    Call<String> cuiban(@Query("loginname") String loginname, @Query("eventId") String eventId);

    /**
     * 标记工作已读
     * @param operId
     * @param channelId
     * @return
     */
    @GET("air/wk/has_read")
    Call<String> changeTaskRead(@Query("operId") String operId, @Query("channelId") String channelId);

    /**
     * 上报考勤轨迹位置
     * @param user
     * @param latitude
     * @param longitude
     * @param channelId
     * @return
     */
    @GET("air/att/report_attendance_track")
    Call<String> pushLocatin(@Query("user") String user, @Query("latitude") String latitude,
                             @Query("longitude") String longitude, @Query("channelId") String channelId);

    //按关键字查询事件
    @GET("air/event/event_info_anony")
    Call<String> searchReport(@Query("key") String key, @Query("channelId") String channelId);

    @GET("air/event/list_poll_cause")
    Call<String> getCause(@Query("channelId") String channelId);

    //事件上报
    @GET("air/event/event_report")
    Call<String> report(@QueryMap Map<String, String> params);

    //事件编辑上报
    @GET("air/event/event_report")
    Call<String> EditReport(@QueryMap Map<String, String> params);

    @GET("air/event/list_grid")
    Call<String> getReportAddress(@Query("parent") String parent);

    //我的上报记录
    @GET("air/event/page_events_my")
    Call<String> getReportHistoryList(@QueryMap Map<String, String> params);

    @GET("air/event/list_events")
    Call<String> getEventMapData(@Query("areaCode") Integer areaCode, @Query("user") String user, @Query("channelId") String channelId,
                                 @Query("eventSources2") String eventSources2);

    @GET("air/event/list_events_map")
    Call<String> getEventMapNewData(@Query("areaCode") Integer areaCode);

    @GET("air/event/getEventSources")
    Call<String> getEventSourcesList(@Query("areaCode") Integer areaCode);

    @GET("air/event/page_events")
    Call<String> getChuli(@Query("page") String page, @Query("condition") String condition, @Query("areaCode") Integer areaCode,
                          @Query("user") String user, @Query("channelId") String channelId, @Query("eventSources2") String eventSources2,
                          @Query("today") String today, @Query("stime") String stime, @Query("etime") String etime);

    //随机抽查事件
    @GET("air/event/event_list_random")
    Call<String> getChoucha(@Query("areaCode") Integer areaCode, @Query("user") String user, @Query("channelId") String channelId);

    //我已抽查的事件
    @GET("air/event/event_list_my_checked")
    Call<String> getChouchamy(@Query("areaCode") Integer areaCode, @Query("user") String user, @Query("channelId") String channelId);

    //保存抽查审核
    @GET("air/event/event_check_save")
    Call<String> getChouchaShenhe(@Query("eventId") String eventId, @Query("user") String user, @Query("remark") String remark,
                                  @Query("status") String status, @Query("result") String result, @Query("longitude") String longitude,
                                  @Query("latitude") String latitude, @Query("address") String address, @Query("channelId") String channelId);

    @GET("air/event/event_list_criticism")
    Call<String> getTongbao(@Query("areaCode") Integer areaCode, @Query("channelId") String channelId);

    //关注事件
    @GET("air/event/attention_event_insert")
    Call<String> guanzhuEvent(@Query("loginName") String loginName, @Query("eventId") String eventId);

    //取消关注事件
    @GET("air/event/attention_event_delete")
    Call<String> guanzhuCancle(@Query("loginName") String loginName, @Query("eventId") String eventId);

    //我关注的事件
    @GET("air/event/page_events_my_attention")
    Call<String> guanzhuList(@Query("page") String page, @Query("condition") String condition, @Query("areaCode") Integer areaCode,
                             @Query("user") String user, @Query("channelId") String channelId, @Query("eventSources2") String eventSources2);

    @GET("air/sta/home_page")
    Call<String> getXunJianData(@Query("areaCode") Integer areaCode, @Query("user") String user, @Query("channelId") String channelId,
                                @Query("eventSources2") String eventSources2, @Query("today") String today);

    @GET("getUserInfo")
    Call<String> getXunJianUserInfo(@Query("loginname") String loginname, @Query("channelId") String channelId);

    @GET("air/grid/list_user_grid2")
    Call<String> getGridInfo(@Query("user") String user);

    @GET("air/grid/grid_to_user")
    Call<String> getGridPeople(@Query("gridId") String gridId);

    //事件来源统计
    @GET("air/sta/eventsource_statis")
    Call<String> getEventChartData();

    @GET("air/warn/event_warn_list")
    Call<String> getMingxiList(@Query("eventId") String eventId, @Query("isValid") String isValid);

    //设置报警无效
    @GET("air/warn/set_warn_unvalid")
    Call<String> saveMingxiList(@Query("warnIds") String warnIds);

    @GET("air/event/warn_detail")
    Call<String> hourdata(@Query("eventOid") String eventOid);

    //获取站点事件历史列表
    @GET("air/warn/station_event_list")
    Call<String> getDeviceEventHistoryList(@Query("eventId") String eventId);

    @GET("ws/tftoo/progress/list")
    Call<String> jinduList(@Query("basicInfoId") String basicInfoId, @Query("createYear") String createYear, @Query("createMonth") String createMonth);

    @GET("ws/tftoo/monthlyReport/list")
    Call<String> yuebaoList(@Query("basicInfoId") String basicInfoId, @Query("createYear") String createYear, @Query("createMonth") String createMonth);

    @GET("ws/tftoo/problem/list")
    Call<String> wentiList(@Query("basicInfoId") String basicInfoId, @Query("createYear") String createYear, @Query("createMonth") String createMonth);

    @FormUrlEncoded
    @POST("ws/tftoo/progress/save")
    Call<String> jinduSubmit(@Field("basicInfoId") String basicInfoId,
                             @Field("basicInfoName") String basicInfoName,
                             @Field("createUserId") String createUserId,
                             @Field("createUserName") String createUserName,
                             @Field("createDepartmentId") String createDepartmentId,
                             @Field("createDepartmentName") String createDepartmentName,
                             @Field("createYear") String createYear,
                             @Field("createMonth") String createMonth,
                             @Field("monthInvestmentAmount") String monthInvestmentAmount,
                             @Field("sumInvestmentAmount") String sumInvestmentAmount,
                             @Field("content") String content,
                             @Field("attachment") String attachment,
                             @Field("verifyStatus") String verifyStatus,
                             @Field("verifyUserId") String verifyUserId,
                             @Field("id") String id
    );

    @FormUrlEncoded
    @POST("ws/tftoo/problem/save")
    Call<String> wentiSubmit(@Field("basicInfoId") String basicInfoId,
                             @Field("basicInfoName") String basicInfoName,
                             @Field("createUserId") String createUserId,
                             @Field("createUserName") String createUserName,
                             @Field("createDepartmentId") String createDepartmentId,
                             @Field("createDepartmentName") String createDepartmentName,
                             @Field("title") String title,
                             @Field("content") String content,
                             @Field("verifyStatus") String verifyStatus,
                             @Field("verifyUserId") String verifyUserId,
                             @Field("id") String id
    );

    @FormUrlEncoded
    @POST("ws/tftoo/monthlyReport/save")
    Call<String> yuebaoSubmit(@Field("basicInfoId") String basicInfoId,
                              @Field("basicInfoName") String basicInfoName,
                              @Field("createUserId") String createUserId,
                              @Field("createUserName") String createUserName,
                              @Field("createDepartmentId") String createDepartmentId,
                              @Field("createDepartmentName") String createDepartmentName,
                              @Field("createYear") String createYear,
                              @Field("createMonth") String createMonth,
                              @Field("income") String income,
                              @Field("profit") String profit,
                              @Field("taxPayment") String taxPayment,
                              @Field("productYield") String productYield,
                              @Field("incomeGrowth") String incomeGrowth,
                              @Field("profitGrowth") String profitGrowth,
                              @Field("taxPaymentGrowth") String taxPaymentGrowth,
                              @Field("verifyStatus") String verifyStatus,
                              @Field("verifyUserId") String verifyUserId,
                              @Field("id") String id
    );

    @GET("ws/tftoo/progress/findByBasicInfoId")
    Call<String> getJinDuShenHe(@Query("basicInfoId") String basicInfoId);

    @GET("ws/tftoo/problem/findByBasicInfoId")
    Call<String> getWenTiShenHe(@Query("basicInfoId") String basicInfoId);

    @GET("ws/tftoo/monthlyReport/findByBasicInfoId")
    Call<String> getYueBaoShenHe(@Query("basicInfoId") String basicInfoId);

    @GET("ws/tftoo/basicInfo/list")
    Call<String> eseyyList(@Query("loginUserId") String loginUserId, @Query("departmentId") String departmentId,
                           @Query("type") String type, @Query("name") String name);

    @GET("ws/project/map/getFieldInvestStatistics")
    Call<String> GetProgressFieldChartStat(@Query("loginUserId") String loginUserId, @Query("loginUsername") String loginUsername, @Query("loginDeptId") String loginDeptId);

    @GET("ws/project/map/getLevelInvestStatistics")
    Call<String> GetProgressWholeStat(@Query("loginUserId") String loginUserId, @Query("loginUsername") String loginUsername, @Query("loginDeptId") String loginDeptId);

    @GET("ws/project/map/getProgressInvestByField")
    Call<String> GetProgressFieldStat(@Query("loginUserId") String loginUserId, @Query("loginUsername") String loginUsername, @Query("loginDeptId") String loginDeptId);

    @GET("ws/project/map/getProgressInvestByStreet")
    Call<String> GetProgressTownStat(@Query("loginUserId") String loginUserId, @Query("loginUsername") String loginUsername, @Query("loginDeptId") String loginDeptId);

    @GET("ws/project/map/getWorkStateStatistics")
    Call<String> GetResumeWorkWholeStat(@Query("loginUserId") String loginUserId, @Query("loginUsername") String loginUsername, @Query("loginDeptId") String loginDeptId);

    @GET("ws/project/map/getWorkStateByField")
    Call<String> GetResumeWorkFieldStat(@Query("loginUserId") String loginUserId, @Query("loginUsername") String loginUsername, @Query("loginDeptId") String loginDeptId);

    @GET("ws/project/map/getWorkStateByStreet")
    Call<String> GetResumeWorkTownStat(@Query("loginUserId") String loginUserId, @Query("loginUsername") String loginUsername, @Query("loginDeptId") String loginDeptId);

    @GET("ws/project/map/getBasicIntoByPage")
    Call<String> GetResumeWorkProject(@Query("loginUserId") String loginUserId, @Query("loginUsername") String loginUsername, @Query("loginDeptId") String loginDeptId, @Query("stateCode") String stateCode, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("ws/project/map/getFormalitiesTransactStatistics")
    Call<String> GetProceduresWholeStat(@Query("loginUserId") String loginUserId, @Query("loginUsername") String loginUsername, @Query("loginDeptId") String loginDeptId);

    @GET("ws/project/map/getFormalitiesStateByField")
    Call<String> GetProceduresFieldStat(@Query("loginUserId") String loginUserId, @Query("loginUsername") String loginUsername, @Query("loginDeptId") String loginDeptId);

    @GET("ws/project/map/getFormalitiesStateByStreet")
    Call<String> GetProceduresTownStat(@Query("loginUserId") String loginUserId, @Query("loginUsername") String loginUsername, @Query("loginDeptId") String loginDeptId);

    @GET("project/basicInfo/getPage")
    Call<String> getMyProjectList(@Query("loginUserId") String loginUserId, @Query("loginDeptId") String loginDeptId);

    @GET("project/formalities/page")
    Call<String> getMyProcedureList(@Query("createUserId") String createUserId);

    @GET("project/problem/page")
    Call<String> getMyProblemList(@Query("createUserId") String createUserId);

    @GET("project/progress/page")
    Call<String> getMyProgressList(@Query("createUserId") String createUserId);

    @GET("ws/project/projectViewInfo/getMyAgency")
    Call<String> getProjectDb(@Query("localeUserId") String localeUserId, @Query("basicInfoName") String basicInfoName);

    @GET("ws/project/projectViewInfo/getMyDone")
    Call<String> getProjectYb(@Query("localeUserId") String localeUserId, @Query("basicInfoName") String basicInfoName);

    @Headers("Content-type:application/json")
    @POST("ws/project/projectFeedback/saveEntity")
    Call<String> saveInstruction(@Body MajorInstruction instruction);

    //保存项目批示
    @Headers("Content-type:application/json")
    @POST("ws//project/postil/save")
    Call<String> saveInstruction(@Body ProjectInstrctionBean instruction, @Query("loginUsername") String loginUsername);

    @Headers("Content-type:application/json")
    @POST("ws/project/basicInfo/save1")
    Call<String> saveProjectBaseInfo(@Body MajorProjectBasicInfo basicInfo, @Query("loginUsername") String loginUsername);

    @Headers("Content-type:application/json")
    @POST("ws/project/progress/save")
    Call<String> saveProgress(@Body MajorProgress progress, @Query("loginUsername") String loginUsername);

    @Headers("Content-type:application/json")
    @POST("ws/project/problem/save")
    Call<String> saveProblem(@Body MajorProblem problem, @Query("loginUsername") String loginUsername);

    @Headers("Content-type:application/json")
    @POST("ws/project/formalities/save")
    Call<String> saveProcedure(@Body Procedure procedure, @Query("loginUsername") String loginUsername);

    //获取手续类型
    @GET("ws/project/formalities/getFormalitiesType")
    Call<String> getFormalitiesList();

    @GET("ws/project/projectFeedback/getList")
    Call<String> getInstructionList(@Query("projectId") String projectId);

    @GET("ws/knowledge/category/selectCategoryAndFileByParent")
    Call<String> getKnowledgeList(@Query("parentId") String parentId, @Query("name") String name);

    @GET("ws/project/projectViewInfo/getDetail")
    Call<String> getProjectDetail(@Query("id") String id);

    //获取重点项目地图数据列表
    @GET("ws/project/map/getBasicInfoForMap")
    Call<String> getProjectMapList(
            @Query("loginUserId") String loginUserId,
            @Query("loginUsername") String loginUsername,
            @Query("loginDeptId") String loginDeptId,
            @Query("projectLibType") String projectLibType,
            @Query("type") String type,
            @Query("street") String street
    );

    @GET("ws/project/basicInfo/list")
    Call<String> getBasicInfoList(
            @Query("loginUserId") String loginUserId,
            @Query("departmentId") String departmentId,
            @Query("loginUsername") String loginUsername,
            @Query("field") String field,
            @Query("name") String name,
            @Query("projectLibType") String projectLibType
    );

    @GET("ws/project/formalities/list")
    Call<String> getProcedureList(@Query("basicinfoid") String basicinfoid);

    @GET("ws/project/formalities/list")
    Call<String> getProjectProcedure(@Query("basicinfoid") String basicinfoid);

    @GET("ws/project/basicInfoHis/findByProjectId")
    Call<String> getProjectHisDetails(@Query("projectId") String projectId, @Query("year") String year);

    @GET("ws/project/projectProblemVerify/getList")
    Call<String> getProjectProblemVerify(@Query("pid") String pid);

    @GET("ws/project/projectFieldType/getAllType")
    Call<String> getProjectFieldType();

    @GET("ws/project/basicInfo/look")
    Call<String> getProjectRealDetails(@Query("id") String id);

    @GET("ws/project/progress/list")
    Call<String> getMajorProgress(@Query("basicInfoId") String basicInfoId, @Query("createYear") String createYear, @Query("createMonth") String createMonth);

    @GET("ws/project/problem/list")
    Call<String> getMajorProblem(@Query("basicInfoId") String basicInfoId, @Query("createYear") String createYear, @Query("createMonth") String createMonth);

    @GET("ws/project/problem/findByBasicInfoId")
    Call<String> getProjectProblem(@Query("basicInfoId") String basicInfoId);

    @GET("ws/project/progress/findByBasicInfoId")
    Call<String> getProjectProgress(@Query("basicInfoId") String basicInfoId, @Query("year") String year);

    @GET("ws/project/progress/list")
    Call<String> getProjectHisProgress(@Query("basicInfoId") String basicInfoId, @Query("createYear") String createYear, @Query("createMonth") String createMonth);

    @GET("ws/project/problem/list")
    Call<String> getProjectHisProblem(@Query("basicInfoId") String basicInfoId, @Query("createYear") String createYear, @Query("createMonth") String createMonth);

    @GET("ws/project/map/getPostilListForMap")
    Call<String> getProjectLeadInstructions(@Query("basicInfoId") String basicInfoId);

    @GET("govern_Services/govern/basicSysConf/getConf")
    Call<String> getMapBoundaryPoints(@Query("mapType") String mapType);

    /**
     * 获取各种数据的统计
     * @param beginTime
     * @param endTime
     * @return
     */
    @GET("dccityServices/city/cityTaskInfo/getAllTaskTypeStatistics")
    Call<String> getStatisticsEventNum(@Query("beginTime") String beginTime, @Query("endTime") String endTime);

    /**
     * 获取事件状态统计
     * @return
     */
    @GET("dccityServices/city/cityTaskInfo/getTaskStatistics")
    Call<String> getEventStateNum();

    @GET("dccityServices/city/cityTaskInfo/getTaskStatistics")
    Call<String> getEventStateNum(@Query("beginTime") String beginTime, @Query("endTime") String endTime);

    @GET("dccityServices/city/cityTaskInfo/getWaitTaskTypeStatistics")
    Call<String> getEventBanLiStat(@Query("beginTime") String beginTime, @Query("endTime") String endTime);

    @GET("dccityServices/city/cityTaskInfo/getAppointTaskTypeStatistics")
    Call<String> getEventPaiFaStat(@Query("beginTime") String beginTime, @Query("endTime") String endTime);

    @GET("dccityServices/city/cityTaskInfo/getCompleteTaskTypeStatistics")
    Call<String> getEventBanJieStat(@Query("beginTime") String beginTime, @Query("endTime") String endTime);

    @GET("dccityServices/city/cityTaskInfo/getUrgeTaskTypeStatistics")
    Call<String> getEventCuiBanStat(@Query("beginTime") String beginTime, @Query("endTime") String endTime);

    @GET("dccityServices/city/cityTaskInfo/getTaskMethodStatistics")
    Call<String> getEventSourceNum(@Query("beginTime") String beginTime, @Query("endTime") String endTime);

    @GET("dccityServices/city/cityTaskInfo/getTaskMethodRate")
    Call<String> getEventSourceStat(@Query("beginTime") String beginTime, @Query("endTime") String endTime);

    @GET("dccityServices/city/cityTaskInfo/getAllTaskTypeRate")
    Call<String> getBanJieData(@Query("beginTime") String beginTime, @Query("endTime") String endTime);

    /**
     * 获取首页列表
     * @param taskState
     * @param taskEndtype
     * @param pageNo
     * @param pageSize
     * @param beginTime
     * @param endTime
     * @return
     */
    @GET("dccityServices/city/cityTaskInfo/findByPageForMap")
    Call<String> getEventList1(@Query("taskState") String taskState, @Query("taskEndtype") String taskEndtype, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                               @Query("beginTime") String beginTime, @Query("endTime") String endTime);

    @GET("dccityServices/city/cityTaskInfo/findByPageForMap")
    Call<String> getEventList2(@Query("taskWorkstate") String taskWorkstate, @Query("taskEndtype") String taskEndtype, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                               @Query("beginTime") String beginTime, @Query("endTime") String endTime);

    @GET("dccityServices/city/cityTaskInfo/findListForToday")
    Call<String> getEventStateList(@Query("type") String type, @Query("beginTime") String beginTime, @Query("endTime") String endTime);

    @GET("artemis/artemis/getRadiusGeo")
    Call<String> getEventVideo(@Query("X") double x, @Query("Y") double y, @Query("distance") double distance, @Query("limit") int limit);

    @GET("dccityServices/city/cityTaskInfo/findByPageForCenter")
    Call<String> getEventSupervise(@Query("isSuperivise") String isSuperivise, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("dccityServices/city/cityTaskUrge/getByTaskID")
    Call<String> getCuiBanList(@Query("taskID") String taskID);

    @GET("dccityServices/city/cityTaskSuperivise/getByTaskID")
    Call<String> getDuBanList(@Query("taskID") String taskID);

    @GET("dcf_Services/yqyd/basic/areas!getChildrenJson.action")
    Call<String> getProjectArea(@Query("foid") String foid);

    //我的事件
    @Headers("Content-type:application/json")
    @POST("dcf_Services/pendingTask/tasks!getTaskHavDone.action")
    Call<String> getMyEventList(@Body GetTaskParam param);

    //未完成的事件
    @Headers("Content-type:application/json")
    @POST("dcf_Services/pendingTask/tasks!getUnFinishedTask.action")
    Call<String> getNewMyEventList(@Body GetTaskParam param);

    //已办事件
    @Headers("Content-type:application/json")
    @POST("dcf_Services/pendingTask/tasks!getTaskHavDone.action")
    Call<String> getHavDoneTask(@Body GetTaskParam param);

    //我的待办事件
    @Headers("Content-type:application/json")
    @POST("dcf_Services/pendingTask/tasks!getTaskList.action")
    Call<String> getTask(@Body GetTaskParam param);

    //获取全部事件类型
    @GET("dccityServices/city/cityTaskType/findCityTaskTypeAll")
    Call<String> getHandleEntList();

    @FormUrlEncoded
    @POST("ws/dcfevent/baEventInfo/save")
    Call<String> reportOther(@Field("senderUserid") String senderUserid, @Field("taskType") String taskType,
                             @Field("eventInfo") String eventInfo, @Field("eventPhone") String eventPhone, @Field("eventTime") String eventTime,
                             @Field("areaId") String areaId, @Field("areaName") String areaName, @Field("eventAddress") String eventAddress,
                             @Field("reasonInfo") String reasonInfo, @Field("eventXaxes") double eventXaxes, @Field("eventYaxes") double eventYaxes,
                             @Field("eventMethod") String eventMethod, @Field("eventFile") String eventFile, @Field("senderName") String senderName);

    @FormUrlEncoded
    @POST("yqyd_Services/yqyd/api/entinfoapi!entNeighborListPage.action")
    Call<String> getAroundEntListData(@Field("lat") double lat,
                                      @Field("lng") double lng,
                                      @Field("radius") float radius,
                                      @Field("page.pageNo") int pageNo,
                                      @Field("page.pageSize") int pageSize,
                                      @Field("userId") String userId,
                                      @Field("entName") String entName,
                                      @Field("areaCode") String stationCode,
                                      @Field("kindCode") String kindCode,
                                      @Field("legalCode") String legalCode,
                                      @Field("stateCode") String stateCode,
                                      @Field("isSlw") String isSlw,
                                      @Field("gridId") String gridId
    );

    @FormUrlEncoded
    @POST("yqyd_Services/yqyd/api/entinfoapi!entAllListPage.action")
    Call<String> getAroundEntNewListData(@Field("page.pageNo") int pageNo,
                                         @Field("page.pageSize") int pageSize,
                                         @Field("userId") String userId,
                                         @Field("entName") String entName,
                                         @Field("areaCode") String stationCode,
                                         @Field("kindCode") String kindCode,
                                         @Field("legalCode") String legalCode,
                                         @Field("stateCode") String stateCode,
                                         @Field("isSlw") String isSlw
    );

    @GET("yqyd_Services/emap/emap/findPro1")
    Call<String> getTalvaRenTypeData();

    @GET("yqyd_Services/emap/emap/find")
    Call<String> getTalvaRenTypeChildListData(@Query("proName") String proName, @Query("typeName") String typeName, @Query("entName") String entName);

    @GET("yqyd_Services/emap/emap/findPro2")
    Call<String> getTalvaRenTypeChildData(@Query("proPid") String proPid);

    @GET("yqyd_Services/emap/emap/findByName")
    Call<String> getSearchResult(@Query("proName") String proName);

    @POST("yqyd_Services/jcyth/jcyth/legal!getPollutionFactor.action")
    Call<String> getYdzfPollutionFactor();

    @GET("air/data/page_station")
    Call<String> zdInfo(@Query("page") String page, @Query("condition") String condition);

    @POST("yqyd_Services/yqyd/api/entinfoapi!gradEntPage.action")
    Call<String> getAllEntByUserId(@Query("page.pageNo") int pageNo, @Query("page.pageSize") int pageSize, @Query("userId") String userId, @Query("entName") String entName,
                                   @Query("areaCode") String areaCode, @Query("kindCode") String kindCode);

    /**
     * 天气
     *
     * @param city
     * @return
     */
    @GET("report/cityAirWeather")
    Call<String> getTianQi(@Query("city") String city);

    /**
     * 事件完成率对比
     *
     * @param areaCode
     * @param user
     * @param gridLevel
     * @return
     */
    @GET("air/sta/complete_order_compare")
    Call<String> getJALData(@Query("areaCode") Integer areaCode, @Query("user") String user, @Query("gridLevel") String gridLevel);

    /**
     * 图形数据,事件接单率
     * @param user
     * @return
     */
    @GET("air/sta/event_order_pre_month")
    Call<String> getEventJieAnLvData(@Query("userId") String user);

    @GET("air/sta/event_order_cur_month")
    Call<String> getEventListData(@Query("userId") String user);

    /**
     * 最低排放单位排行
     * @param areaCode
     * @param user
     * @param channelId
     * @return
     */
    @GET("air/sta/lessemission_order")
    Call<String> getJPLData(@Query("areaCode") Integer areaCode,@Query("user")String user,@Query("signalCode")String signalCode,
                            @Query("channelId")String channelId,@Query("eventSources2")String eventSources2);

    /**
     * 及时率数据
     * @param user 用户
     * @param areaCode 指定名字
     * @param channelId 事件源
     * @return
     */
    @GET("air/sta/ontime_order")
    Call<String> getJSLData(@Query("areaCode") Integer areaCode, @Query("user") String user, @Query("channelId") String channelId, @Query("eventSources2") String eventSources2);

    //获取全部摄像头
    @GET("videoServices/video/cameravideo!getAllCamera.action")
    Call<String> getAllVideoList(@Query("userNum") String userNum, @Query("page.pageNo") String pageNo,
                                 @Query("page.pageSize") String pageSize, @Query("name") String name);

    @FormUrlEncoded
    @POST("videoServices/video/unitaction!getALLMenuTree.action")
    Call<String> getChildDeptList(@Field("userNum") String userNum, @Field("indexCode") String indexCode, @Field("unitLevel") String unitLevel);

    @FormUrlEncoded
    @POST("videoServices/video/cameravideo!queryCameraList.action")
    Call<String> getCircumVideoList(@FieldMap Map<String, String> params);

    @GET("videoServices/video/cameravideo!getAllNum.action")
    Call<String> getDeptList(@Query("userNum") String userNum, @Query("parentIndexCode") String parentIndexCode);

    @GET("videoServices/camera/cameraCity/getAll")
    Call<String> getTownList(@Query("userNum") String userNum);

    @GET("videoServices/video/cameravideo!getAllCamera.action")
    Call<String> getTownVideos(@Query("userNum") String userNum, @Query("page.pageNo") int pageNo,
                               @Query("page.pageSize") int pageSize, @Query("cityCode") String cityCode);

    @GET("videoServices/video/cameravideo!queryCameraList.action")
    Call<String> getVideoList(@Query("userNum") String userNum, @Query("pid") String pid);

    @GET("videoServices/video/cameravideo!getAllCount.action")
    Call<String> getVideoTypeList(@Query("userNum") String userNum);

    //打卡
    @GET("yqyd_Services/entinfo/yqydClock/saveClock")
    Call<String> clockIn(@Query("clockUser") String clockUser, @Query("clockX") String clockX, @Query("clockY") String clockY,
                         @Query("address") String address, @Query("name") String name);

    //网格打卡
    @GET("yqyd_Services/entinfo/yqydClockFour/saveClock")
    Call<String> clockIn(@Query("clockUser") String clockUser, @Query("clockX") String clockX, @Query("clockY") String clockY,
                         @Query("address") String address, @Query("name") String name, @Query("gridId") String gridId,
                         @Query("gridName") String gridName, @Query("type") String type, @Query("remark") String remark);

    @GET("yqyd_Services/entinfo/yqydClock/getStatistics")
    Call<String> getClockInInfo(@Query("clockUser") String clockUser, @Query("beginTime") String beginTime, @Query("endTime") String endTime);

    @GET("yqyd_Services/entinfo/yqydClockFour/getMonthDetail")
    Call<String> getClockInInfo(@Query("clockUser") String clockUser, @Query("beginTime") String beginTime,
                                @Query("endTime") String endTime, @Query("gridId") String gridId);

    @GET("yqyd_Services/entinfo/yqydClock/getUserCheckListByDate")
    Call<String> getUserCheckList(@Query("clockUser") String clockUser, @Query("clockDate") String clockDate);

    @GET("yqyd_Services/entinfo/yqydClockFour/getDetail")
    Call<String> getUserCheckList(@Query("clockUser") String clockUser, @Query("beginTime") String beginTime, @Query("endTime") String endTime);

    @GET("yqyd_Services/entinfo/yqydClockDay/getStatics")
    Call<String> getGridCheckList(@Query("beginTime") String beginTime, @Query("endTime") String endTime);

    @GET("yqyd_Services/grid/yqydRealgps/getAll")
    Call<String> getGridPeopleRoute();

    @GET("yqyd_Services/grid/gridmap/getHisList")
    Call<String> getGridRouteHistory(@Query("tableName") String tableName, @Query("beginTime") String beginTime, @Query("endTime") String endTime);

    //上传巡查位置点
    @Headers("Content-type:application/json")
    @POST("yqyd_Services/grid/gridmap/savePoint")
    Call<String> pushPatrolLocatin(@Body Gridmap gridmap);

    @GET("yqyd_Services/yqyd/grid/trace!save.action")
    Call<String> pushPatrolLocatin(@QueryMap Map<String, String> params);

    @GET("ws/rk/room/open/{taskId}/{userId}")
    Call<String> getRoomInfo(@Path("taskId") String taskId, @Path("userId") String userId);

    @GET("ws/rk/room/leave/{roomId}/{userId}")
    Call<String> dismissRoom(@Path("roomId") String roomId, @Path("userId") String userId);

    @GET("ws/rk/room/exist/{roomId}")
    Call<String> openIng(@Path("roomId") int roomId);

    @GET("r/w")
    Call<String> GetEventDealList(@Query("cmd") String cmd, @Query("sid") String sid, @Query("page") int page, @Query("size") int size);

    @GET("r/w")
    Call<String> getOAEventProgress(@Query("cmd") String cmd, @Query("code") String code);

    @GET("r/w")
    Call<String> submitState(@Query("userId") String userId, @Query("sid") String sid, @Query("cmd") String cmd);

    @GET("r/jd")
    Call<String> getShareFilePath(@Query("cmd") String cmd, @Query("sid") String sid, @Query("fileId") String fileId);

    @GET
    Call<ResponseBody> getShareFile(@Url String url);

    //下载文件
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    @GET("operationservices/operate/analysis/getCycleList")
    Call<String> getReportType(@Query("type") String type);

    @GET("operationservices/operate/analysis/queryPage")
    Call<String> getReports(@Query("bussType") String bussType, @Query("type") String type, @Query("typeNameStart") String typeNameStart,
                            @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("operationservices/operate/analysis/save")
    Call<String> doSaveReport(@Field("addUser") String addUser, @Field("typeNameStart") String typeNameStart,
                              @Field("typeNameEnd") String typeNameEnd, @Field("type") String type, @Field("file") String file,
                              @Field("bussType") String bussType, @Field("bussTypeName") String bussTypeName);

    @GET("operationservices/operate/analysis/delete")
    Call<String> deleteReport(@Query("id") String id);

    @GET("dcquota/dc/quota/list")
    Call<String> getReportFormList();

    @GET("dcquota/dc/quota/getFile")
    Call<String> getReportFormFile(@Query("id") String id);

    @GET("/process-case-info/queryTaskListOrderBy.json")
    Call<String> getChengGuanData(@QueryMap Map<String, String> params);

    @GET("/case-info/queryHistoryCaseByUsercode.json")
    Call<String> getCgFinishTask(@QueryMap Map<String, String> params);

    @GET("/case-info/queryCaseList.json")
    Call<String> getSponsorTask(@QueryMap Map<String, String> params);

    @GET("env_yc/basic/basic0010!sprayId.action")
    Call<String> getPenLinId(@Query("modelId") String modelId);

    @GET("env_yc/basic/basic0010!sprayIdData.action")
    Call<String> getPenLinInfo(@Query("site") String site);

    @GET("env_wj/flow/app!findDispaSign.action")
    Call<String> getResShow(@Query("instanceId") String instanceId, @Query("userId") String userId);

    @GET("env_wj/flow/app!findUnit.action")
    Call<String> getResUnit(@Query("unitId") String unitId);

    @GET
    Call<String> shenHe();

    @POST("gov_springBoot/gov_user/bindUser")
    Call<String> syncUserData(@Body SdzwwUser user);

}
