/*
 * Turns a preview-request response into playback. onNext parses the JSON string into PreviewUrl
 * with Gson. Playback opens only when the code is "200" and the play URL is non-empty.
 * Subscription, error and completion events trigger no action.
 */
package app.ecological.callbacks;

import disposable.RxDisposable;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rk.android.dongchangfu.ui.service.ecological.event.LocationActivity;
import com.rk.android.hkvideo.PreviewUrl;

import reactive.RxObserver;

public class PreviewUrlObserver implements RxObserver<String> {
	public final LocationActivity activity;

	public PreviewUrlObserver(LocationActivity context) {
		this.activity = context;
	}
	@Override
	public void onSubscribe(RxDisposable d) {

	}

	@Override
	public void onNext(String s) {
		try {
			Gson gson = new Gson();
			// fromJson returns null for empty input, hence the null check below.
			PreviewUrl previewUrl = gson.fromJson(s, PreviewUrl.class);
			if (previewUrl != null && "200".equals(previewUrl.getCode())) {
				if (!TextUtils.isEmpty(previewUrl.getPlayrealUrl())) {
					// The empty third argument is passed as is.
					LocationActivity.openRtsp(activity, previewUrl.getPlayrealUrl(), "");
				}
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Throwable e) {

	}

	@Override
	public void onComplete() {

	}
}
