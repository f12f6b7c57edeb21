package com.rk.android.module_oa.http;

import com.rk.android.dongchangfu.http.ServerSettings;
import com.rk.android.library.entity.MsgResult;
import com.rk.android.library.http.RetrofitUtils;
import com.rk.android.module_oa.entity.OAMsgData;
import com.rk.android.module_oa.entity.OATaskEntity;
import com.rk.android.module_oa.entity.ZhbgBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 政务 OA（AWS 门户）接口。每个请求都带会话 sid；ASLP 调用以 cmd=API_CALL_ASLP、appId、aslp 地址和
 * JSON 参数发出。
 */
public class OAApi {

    public interface OAApiService {
        /** 待办数量和 OA 菜单。 */
        @FormUrlEncoded
        @POST("r/jd")
        Observable<OAMsgData<List<ZhbgBean>>> getMenu(@Field("cmd") String cmd, @Field("sid") String sid);

        /** 任务列表（待办、已办、待阅、已阅）。 */
        @FormUrlEncoded
        @POST("r/jd")
        Observable<OAMsgData<OATaskEntity>> getTaskList(@Field("cmd") String cmd, @Field("appId") String appId,
                                                        @Field("aslp") String aslp, @Field("params") String params,
                                                        @Field("sid") String sid);

        /** 通讯录：我的部门、下级部门和人员、搜索、常用联系人。 */
        @FormUrlEncoded
        @POST("r/jd")
        Observable<OAMsgData<OATaskEntity>> getContacts(@Field("cmd") String cmd, @Field("appId") String appId,
                                                        @Field("aslp") String aslp, @Field("params") String params,
                                                        @Field("sid") String sid);

        /** 首页的 OA 任务（按 cmd 取待办或未办，分页）。 */
        @FormUrlEncoded
        @POST("r/jd")
        Observable<MsgResult<OATaskEntity>> getTaskOA(@FieldMap Map<String, String> params);
    }

    public static OAApiService oaApiService() {
        return RetrofitUtils.getInstance().getAppUrl(OAApiService.class, ServerSettings.get("base.oa"));
    }
}
