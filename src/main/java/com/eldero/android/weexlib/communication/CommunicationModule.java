/*
 * A Weex module that hands contact actions to system apps. It opens the dialer, an email composer
 * or an SMS composer for an address read from a JSON argument. Each method sends an intent with
 * the new-task flag. JSON failures are logged and nothing is opened.
 */
package com.eldero.android.weexlib.communication;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.taobao.weex.common.WXModule;

import util.MiscUtils;

import annotation.JsExport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通信
 */
public class CommunicationModule extends WXModule {

	/**
	 * 提供系统拨打电话
	 */
	@JsExport
	public void call(String phoneNum) {
		try {
			// Expects input like {"phone":"123"}. A missing key makes getString throw, and that is
			// caught below and only logged.
			JSONObject phoneObj = new JSONObject(phoneNum);

			String phoneValue = phoneObj.getString("phone").trim();
			Activity activity = (Activity) mWXSDKInstance.getContext();
			// ACTION_DIAL opens the dialer with the number filled in, without placing the call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneValue));
			activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 通过邮件客户端发送邮件
	 */
	@JsExport
	public void sendEmail(String mailJson) {
		// Starting from an empty string means bad JSON or a missing "to" key ends in the early
		// return below.
		String mailValue = "";
		try {
			JSONObject mailObj = new JSONObject(mailJson);
			mailValue = mailObj.getString("to").trim();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (MiscUtils.isEmptyOrNull(mailValue)) {
			return;
		}

		Activity activity = (Activity) mWXSDKInstance.getContext();

		try {
			// If no app can handle mailto, startActivity throws, and the user sees a toast
			// instead.
			Uri uri = Uri.parse("mailto:" + mailValue);
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "尚未找到邮件应用！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 通过短信客户端发送短信
	 */
	@JsExport
	public void sendSMS(String phoneNum) {
		try {
			JSONObject phoneObj = new JSONObject(phoneNum);
			String phoneValue = phoneObj.getString("phone").trim();

			Activity activity = (Activity) mWXSDKInstance.getContext();

			Uri uri = Uri.parse("smsto:" + phoneValue);
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			// An empty body opens the SMS composer with no preset text.
			intent.putExtra("sms_body", "");
			activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
