package com.rk.android.module_oa.util;

import android.app.Activity;

import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.ResponseCallBack;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.module_oa.entity.AwsToken;

import app.nav.UserSession;
import prefs.AppChannel;
import retrofit2.Call;

/**
 * OA（AWS）会话：用当前账号取 sid，结果（AwsToken，由子类的泛型解析）交给回调。
 */
public class TokenUtil {

    public static void getSid(Activity activity, String deviceType, ResponseCallBack<AwsToken> callBack) {
        Call<String> call = RequestUtil.getInstance().requestService().create(RequestService.class)
                .getAwsToken(UserSession.getAccount(), UserSession.getPassword(), "cn", deviceType,
                        AppChannel.getDeviceIp(), "2");
        new RetrofitUtil_Result<AwsToken>(activity, false) {
        }.sendRequest(call, callBack);
    }
}
