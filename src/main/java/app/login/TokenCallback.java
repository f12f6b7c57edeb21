/*
 * Handles a token response given as a JSON string and forwards the outcome to an optional
 * ResultCallback. Retcode "100003" removes the stored userInfo and reports failure 100003.
 * "000000" copies token and refreshtoken from data into userJson, saves it as userInfo and passes
 * the data string on. Other codes and JSON errors report -1. jsCallback must be a JsCallbackImpl
 * for the remove and save calls.
 */
package app.login;

import bridge.JsCallback;
import bridge.JsCallbackImpl;

import callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenCallback extends ResultCallback {
	public final ResultCallback callback;
	public final JSONObject userJson;
	public final JsCallback jsCallback;

	public TokenCallback(JsCallback jsCallback, ResultCallback callback, JSONObject userJson) {
		this.jsCallback = jsCallback;
		this.callback = callback;
		this.userJson = userJson;
	}


	@Override
	public void onSuccess(Object o) {
		String s = (String) o;
		try {
			JSONObject json = new JSONObject(s);
			String msg = json.optString("msg", "");
			String retcode = json.optString("retcode");
			if ("100003".equals(retcode)) {
				((JsCallbackImpl) jsCallback).remove("userInfo", null);
				if (callback != null) {
					callback.onFailure(100003, msg);
				}
			} else if ("000000".equals(retcode)) {
				// data must be a JSON object string with both token and refreshtoken. Otherwise
				// the JSONException path reports -1 and nothing is saved, though userJson may
				// already hold the new token.
				String data = json.getString("data");
				JSONObject dataJson = new JSONObject(data);
				userJson.put("token", dataJson.getString("token"));
				userJson.put("refreshtoken", dataJson.getString("refreshtoken"));
				((JsCallbackImpl) jsCallback).save("userInfo",userJson.toString(),null);
				if (callback != null) {
					callback.onSuccess(data);
				}
			} else {
				if (callback != null) {
					callback.onFailure(-1, msg);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (callback != null) {
				callback.onFailure(-1, e.getMessage());
			}
		}
	}

	@Override
	public void onFailure(int i, String s) {
		if(callback!=null){
			callback.onFailure(i,s);
		}
	}
}
