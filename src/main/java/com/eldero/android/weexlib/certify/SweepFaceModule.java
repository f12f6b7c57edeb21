/*
 * A Weex module for face-scan identity verification. authWithFace reads name and idcard from JSON
 * and sends them to ServerConfig.alipayParamUrl. It hands the reply to AlipayAddressCallback,
 * which drives VerifyService through CertifyCallback. The verification result status is mapped to
 * a success carrying the certifyId, or to a failure with a message. All outcomes are reported
 * through the callback stored in the shared field, so a later call replaces the callback of an
 * earlier one.
 */
package com.eldero.android.weexlib.certify;

import android.app.Activity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import annotation.JsExport;

import json.JsonParser;

import app.network.ApiRequest;

import app.verify.AlipayAddressCallback;
import app.verify.CertifyCallback;
import app.verify.ServerConfig;
import app.verify.VerifyService;

import request.RequestFactory;

import util.MiscUtils;

/**
 * 身份认证 --- 扫脸过程
 */
public class SweepFaceModule extends WXModule {

	public JSCallback callback;

	@JsExport
	public void authWithFace(String params, JSCallback callback) {
		try {
			// The callback is stored before the context check, so a call that returns early still
			// replaces the previous callback.
			this.callback = callback;

			// With no context the method returns without ever invoking the callback.
			if (mWXSDKInstance.getContext() == null) {
				return;
			}

			JSONObject paramObj = JsonParser.parseObject(params);
			String name = paramObj.getString("name");
			String idcard = paramObj.getString("idcard");

			Activity activity = (Activity) mWXSDKInstance.getContext();
			VerifyService verifyService = new VerifyService(activity);

			ICallback alipayCallback = result -> {
				final String statusKey = "resultStatus";

				// Maps the result code to an internal status, then to a message. For example,
				// "9000" becomes 3 and reports success with certifyId, "6001" becomes 1, meaning
				// cancelled, and an unlisted code stays -1 and reports the generic "扫脸异常".
				int status = -1;
				switch (result.get(statusKey)) {
					case "9000":
						status = 3;
						break;
					case "6001":
						status = 1;
						break;
					case "4000":
						status = 2;
						break;
					case "6002":
						status = 0;
						break;
					default:
						break;
				}

				switch (status) {
					case 0:
						onSweepFaceError("网络异常");
						break;
					case 1:
						onSweepFaceError("您已取消扫脸");
						break;
					case 2:
						onSweepFaceError("系统异常");
						break;
					case 3:
						onSweepFaceResult(result.get("certifyId"));
						break;

					default:
						onSweepFaceError("扫脸异常");
						break;
				}
			};

			// Errors raised by the verification service forward only their description to the
			// script.
			VerifyService.ErrorCallback errorCallback = (code, description) -> onSweepFaceError(description);

			CertifyCallback certifyCallback = new CertifyCallback(verifyService, alipayCallback, errorCallback);

			ApiRequest request = RequestFactory.create(ServerConfig.alipayParamUrl);
			request.addParam("name", name);
			request.addParam("idcard", idcard);
			request.send(new AlipayAddressCallback(verifyService, certifyCallback));
		} catch (JSONException e) {
			// A parse failure of params is reported as "参数异常".
			e.printStackTrace();
			onSweepFaceError("参数异常");
		}
	}

	/**
	 * Does nothing if no callback was stored.
	 */
	public void onSweepFaceError(String errorText) {
		if (callback != null) {
			Object fail = MiscUtils.failResult(errorText);
			callback.invoke(fail);
		}
	}

	/**
	 * Sends certifyId as the data with the message "扫脸成功", and only if a callback was stored.
	 */
	public void onSweepFaceResult(String certifyId) {
		if (callback != null) {
			Object success = MiscUtils.successResultWithData(certifyId, "扫脸成功");
			callback.invoke(success);
		}
	}
}
