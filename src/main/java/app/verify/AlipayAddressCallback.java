package app.verify;

import com.alibaba.fastjson.JSONObject;

import callback.ResultCallback;
import json.JsonParser;

/**
 * 认证参数请求的回调：从返回的 data 中取 certifyId 和认证地址 url，交给 CertifyCallback 发起扫脸。
 * 页面已关闭时不再继续。
 */
public class AlipayAddressCallback extends ResultCallback<String> {

    public final VerifyService verifyService;
    public final CertifyCallback certifyCallback;

    public AlipayAddressCallback(VerifyService verifyService, CertifyCallback certifyCallback) {
        this.verifyService = verifyService;
        this.certifyCallback = certifyCallback;
    }

    @Override
    public void onSuccess(String result) {
        if (!verifyService.isActive()) {
            return;
        }
        try {
            JSONObject json = JsonParser.parseObject(result);
            JSONObject data = json == null ? null : json.getJSONObject("data");
            if (data == null) {
                certifyCallback.onError(-1, json == null ? "获取认证参数失败" : json.getString("msg"));
                return;
            }
            certifyCallback.onCertifyParams(data.getString("certifyId"), data.getString("url"));
        } catch (com.alibaba.fastjson.JSONException e) {
            certifyCallback.onError(-1, "获取认证参数失败");
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        if (verifyService.isActive()) {
            certifyCallback.onError(code, msg);
        }
    }
}
