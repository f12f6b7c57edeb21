package com.rk.android.dongchangfu.http;

import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjQuestionBean;
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjRankBean;
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjRecordBean;
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjSubmitBean;
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjTjfxBean;
import com.rk.android.dongchangfu.ui.service.zhcc.entity.EventTypeQuestionBean;
import com.rk.android.dongchangfu.ui.service.zhcc.entity.OperNodeVO;
import com.rk.android.dongchangfu.ui.service.zhcc.entity.PointBean;
import com.rk.android.dongchangfu.ui.service.zhcc.entity.XxlrBean;
import com.rk.android.dongchangfu.ui.service.zhcc.entity.XxlrNewBean;
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccEventTypeBean;
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccFlfgBean;
import com.rk.android.dongchangfu.ui.service.zhcc.entity.ZhccUserTypeBean;
import com.rk.android.dongchangfu.ui.service.zhrs.entity.SjHandleBean;
import com.rk.android.dongchangfu.ui.service.zhrs.entity.SjclBean;
import com.rk.android.library.entity.PageListBean;
import com.rk.android.library.http.RetrofitUtils;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 智慧创城（zhcc）、智慧人社（zhrs）接口。
 * getLcdcfApi 与 getLcdcfApi_Test 分别对应 server.properties 中的 base.lcdcf_api 和 base.lcdcf_api_test。
 */
public interface LcdcfApi {

    static LcdcfApi getLcdcfApi() {
        return RetrofitUtils.getInstance().getAppUrl(LcdcfApi.class, RequestUtil.getBaseUrl("lcdcfapi"));
    }

    static LcdcfApi getLcdcfApi_Test() {
        return RetrofitUtils.getInstance().getAppUrl(LcdcfApi.class, RequestUtil.getBaseUrl("lcdcfapi.test"));
    }

    /* ---------------- 智慧创城：用户、菜单 ---------------- */

    @GET("zhcc/userType")
    Observable<List<ZhccUserTypeBean>> getZhccUserType(@Query("userId") String userId, @Query("appType") String appType);

    @GET("zhcc/userRole")
    Observable<List<Menu>> getZhccUserRole(@Query("userId") String userId, @Query("appType") String appType);

    @GET("zhcc/eventType")
    Observable<List<ZhccEventTypeBean>> getZhccEventType(@Query("param") String param, @Query("dictPid") String dictPid,
                                                         @Query("additionalType") String additionalType);

    /* ---------------- 智慧创城：信息录入、事件 ---------------- */

    @POST("zhcc/xxlr")
    Observable<Object> zhccXxlr(@Body XxlrBean bean);

    @POST("zhcc/xxlrNew")
    Observable<Object> zhccXxlrNew(@Body XxlrNewBean bean);

    @GET("zhcc/sjclList")
    Observable<PageListBean<XxlrNewBean>> getZhccSjclList(@QueryMap Map<String, Object> params);

    @GET("zhcc/sjcxList")
    Observable<PageListBean<XxlrNewBean>> getZhccSjcxList(@QueryMap Map<String, Object> params);

    @GET("zhcc/sjxq")
    Observable<XxlrNewBean> getZhccSjxq(@Query("foundingEventId") String foundingEventId);

    @POST("zhcc/handle")
    Observable<Object> zhccHandle(@Body OperNodeVO vo);

    @GET("zhcc/eventTypeList")
    Observable<List<EventTypeQuestionBean>> getEventTypeList(@Query("type") String type, @Query("pointTypeId") String pointTypeId);

    @GET("zhcc/eventTypePage")
    Observable<PageListBean<PointBean>> getEventType(@Query("id") String id, @Query("type") String type,
                                                     @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("zhcc/comPoint")
    Observable<PageListBean<PointBean>> getComPoint(@Query("parentId") String parentId, @Query("managementType") String managementType,
                                                    @Query("foundingEventStrType") String foundingEventStrType, @Query("name") String name,
                                                    @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("zhcc/pointList")
    Observable<List<PointBean>> getPointList(@Query("type") String type, @Query("id") String id);

    @GET("zhcc/dutyEntList")
    Observable<PageListBean<ZhccEventTypeBean>> getDutyEntList(@Query("type") String type, @Query("pageSize") int pageSize,
                                                               @Query("pageNum") int pageNum, @Query("name") String name);

    /* ---------------- 智慧创城：法律法规 ---------------- */

    @GET("zhcc/flfgList")
    Observable<PageListBean<ZhccFlfgBean>> getZhccFlfgList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("zhcc/flfgDetail")
    Observable<ZhccFlfgBean> getZhccFlfgDetail(@Query("id") String id);

    /* ---------------- 智慧创城：调查问卷 ---------------- */

    @GET("zhcc/dcwj/questionList")
    Observable<DcwjQuestionBean> getDcwjQuestionList(@Query("type") String type);

    @POST("zhcc/dcwj/submit")
    Observable<Boolean> submitDcwj(@Body DcwjSubmitBean bean);

    @GET("zhcc/dcwj/recordList")
    Observable<PageListBean<DcwjRecordBean>> getDcwjQuestionRecordList(@QueryMap Map<String, Object> params);

    @GET("zhcc/dcwj/recordDetails")
    Observable<DcwjRecordBean> getDcwjQuestionRecordDetails(@Query("id") String id);

    @GET("zhcc/dcwj/rank")
    Observable<List<DcwjRankBean>> getDcwjRank(@Query("type") String type, @Query("order") String order);

    @GET("zhcc/dcwj/tjfx")
    Observable<DcwjTjfxBean> getDcwjTjfx(@QueryMap Map<String, Object> params);

    /* ---------------- 智慧人社 ---------------- */

    @GET("zhrs/userRole")
    Observable<List<Menu>> getZhrsUserRole(@Query("userId") String userId, @Query("appType") String appType);

    @GET("zhrs/sjclList")
    Observable<PageListBean<SjclBean>> getSjclList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                   @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                   @Query("name") String name, @Query("status") String status,
                                                   @Query("userId") String userId);

    @GET("zhrs/sjcxList")
    Observable<PageListBean<SjclBean>> getSjcxList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                   @Query("name") String name, @Query("state") String state,
                                                   @Query("startTime") String startTime, @Query("endTime") String endTime,
                                                   @Query("startTime1") String startTime1, @Query("endTime1") String endTime1);

    @GET("zhrs/sjxq")
    Observable<SjclBean> getSjxq(@Query("reminderEventId") String reminderEventId);

    @POST("zhrs/bscSend")
    Observable<Object> bscSend(@Body SjHandleBean bean);

    @POST("zhrs/rsjDone")
    Observable<Object> rsjDone(@Body SjHandleBean bean);

    @POST("zhrs/dealTask")
    Observable<Object> dealTask(@Body SjHandleBean bean);
}
