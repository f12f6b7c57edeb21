/*
 * Fetches a camera's live-preview address as a reactive source. subscribe builds the request
 * fields from the bean's index code, fixing subStream and protocol at "0". It posts them to the
 * preview endpoint through AppUtils2.postRequest, hands the raw response string downstream, then
 * completes.
 */
package app.ecological.callbacks;

import com.rk.android.dongchangfu.entity.HkCamera;
import com.rk.android.dongchangfu.ui.service.ecological.event.LocationActivity;

import app.util.AppUtils2;

import java.util.HashMap;
import java.util.Map;

import reactive.RxEmitter;
import reactive.RxOnSubscribe;

public class CameraPreviewSource implements RxOnSubscribe<String> {
	public final HkCamera.DataBean bean;


	public CameraPreviewSource(LocationActivity activity, HkCamera.DataBean bean) {
		this.bean = bean;
	}
	@Override
	public void subscribe(final RxEmitter<String> emitter) throws Exception {
		Map<String, String> params = new HashMap<>();
		params.put("cameraIndexCode", bean.getIndexcode());
		params.put("subStream", "0");
		params.put("protocol", "0");
		// The call blocks the subscribing thread. Any exception it throws leaves subscribe before
		// onNext, so nothing is emitted.
		String result = AppUtils2.postRequest("/artemis/api/video/v1/preview", params);
		// Exactly one value is emitted, then completion.
		emitter.onNext(result);
		emitter.onComplete();
	}
}
