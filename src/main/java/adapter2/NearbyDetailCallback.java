/*
 * Handles the detail response requested from a rank row. The JSON is parsed into a station detail,
 * and when it has a logo image path, that path is passed to the video screen started from the
 * adapter's activity.
 */
package adapter2;

import android.content.Intent;
import android.text.TextUtils;

import app.json.CommonHelper;
import app.callback.StringResultCallback;
import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.hkvideo.HkVideoActivity;
import com.rk.android.hkvideo.R;

public class NearbyDetailCallback implements StringResultCallback {

	public final RankAdapter adapter;

	public NearbyDetailCallback(RankAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void success(String response) {
		ZhanDianDetail zhan = CommonHelper.fromJsonClass(response, ZhanDianDetail.class);
		if (zhan == null) {
			ToastUtils2.showShortToast("获取附近点位失败");
			return;
		}
		// An empty path means the station has no video, so the user is told and nothing is
		// started.
		if (TextUtils.isEmpty(zhan.getLogoImgPath())) {
			ToastUtils2.showShortToast("暂无视频");
			return;
		}
		final Intent intent = new Intent();
		intent.setClass(adapter.activity, HkVideoActivity.class);
		intent.putExtra("key_entity", zhan.getLogoImgPath());
		adapter.activity.startActivity(intent);
		// Must follow startActivity so the slide-in animation applies to the screen just launched.
		adapter.activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
	}

	@Override
	public void failed(String errorMsg) {
		ToastUtils2.showShortToast("获取附近点位失败");
	}

}
