/*
 * A Weex module for image captchas. generateCaptchaWithSize returns the data of a shared
 * CaptchaImage, created the first time it is needed. showCaptcha builds a dialog from
 * jm_captcha_dialog and draws a captcha into it. It then wires taps on the image to a refresh and
 * the positive button to verification through the builder. The script callback receives a success
 * result only after verification succeeds.
 */
package com.eldero.android.weexlib.captcha;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.util.CaptchaImage;

import app.wheel.CaptchaDialog;
import app.wheel.CaptchaDismissListener;

import com.eldero.android.complat.R;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import util.MiscUtils;

import annotation.JsExport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证码
 */
public class CaptchaModule extends WXModule {

	/**
	 * Wraps the data and message with MiscUtils.successResultWithData. A null callback is skipped
	 * silently.
	 */
	private void success(Object data, String msg, JSCallback callback) {
		if (callback != null) {
			Object success = MiscUtils.successResultWithData(data, msg);
			callback.invoke(success);
		}
	}

	@JsExport
	public void generateCaptchaWithSize(String json, JSCallback callback) {
		try {
			JSONObject obj = new JSONObject(json);
			int width = obj.optInt("width");
			int height = obj.optInt("height");

			// The shared instance is created lazily and reused by later calls.
			if (CaptchaImage.instance == null) {
				CaptchaImage.instance = new CaptchaImage();
			}

			// Returns the captcha data with an empty message.
			success(CaptchaImage.instance.getCaptchaData(), "", callback);
		} catch (JSONException e) {
			// Malformed JSON is only logged, so the callback is never invoked.
			e.printStackTrace();
		}
	}

	@JsExport
	public void showCaptcha(JSCallback callback) {
		Context context = mWXSDKInstance.getContext();
		// Without a context no dialog is shown and the callback is never invoked.
		if (context == null) {
			return;
		}

		CaptchaDialog.CaptchaDialogBuilder builder = new CaptchaDialog.CaptchaDialogBuilder(context);
		// The callback gets a success result with the message "验证成功" only when the builder's
		// success listener fires.
		builder.successListener = () -> success("", "验证成功", callback);

		CaptchaDialog dialog = new CaptchaDialog(builder.context);
		dialog.setContentView(R.layout.jm_captcha_dialog);

		// These lookups must follow setContentView, because the dialog has no views before its
		// layout is set.
		Button positiveButton = dialog.findViewById(R.id.dialog_positive_btn);
		Button negativeButton = dialog.findViewById(R.id.dialog_negative_btn);

		EditText captchaEdit = dialog.findViewById(R.id.captcha_et);
		ImageView captchaView = dialog.findViewById(R.id.captcha_iv);

		CaptchaImage captchaImage = CaptchaImage.getInstance();
		// The bitmap is kept on the builder so that later refreshes and verification work on the
		// same state.
		builder.captchaBitmap = captchaImage.drawCaptcha();
		captchaView.setImageBitmap(builder.captchaBitmap);
		captchaView.setOnClickListener(v -> builder.refreshCaptcha(captchaImage, captchaView, v));

		positiveButton.setOnClickListener(v -> builder.verifyCaptcha(captchaEdit, captchaImage, dialog, v));
		negativeButton.setOnClickListener(new CaptchaDismissListener(dialog));

		dialog.show();
	}
}
