/*
 * A Weex module exposed to scripts that opens a URL. Links with a web or file scheme load inside
 * WXPageActivity, and any other scheme is handed to the system through ACTION_VIEW.
 */
package com.eldero.android.extend;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.eldero.android.weexlib.intent.WXPageActivity;
import com.taobao.weex.common.WXModule;

import annotation.JsExport;

public class WXEventModule extends WXModule {

	@JsExport
	public void openURL(String url) {

		// A null or empty url is ignored and nothing is started.
		if(TextUtils.isEmpty(url)){
			return;
		}

		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)) {
			Intent intent = new Intent(mWXSDKInstance.getContext(), WXPageActivity.class);
			intent.setData(uri);
			mWXSDKInstance.getContext().startActivity(intent);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(uri);
			mWXSDKInstance.getContext().startActivity(intent);
		}
	}
}
