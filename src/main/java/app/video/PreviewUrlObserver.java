/*
 * Receives the preview-URL JSON for one camera. When the reply parses with code "200" and a
 * non-empty live URL, it opens RTSP playback of that URL under the camera name. Completion and
 * errors are ignored, so a failed or non-200 reply shows nothing to the user.
 */
package app.video;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rk.android.hkvideo.PreviewUrl;

import app.nav.AppUtils2;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class PreviewUrlObserver implements Observer {
    public final Activity activity;
    public final String cameraName;

    public PreviewUrlObserver(Activity activity, String cameraName) {
        this.activity = activity;
        this.cameraName = cameraName;
    }

    @Override
    public void onComplete() {
        // 请求完成
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(Object obj) {
        // 接收数据
        String jsonStr = (String) obj;
        try {
            Gson gson = new Gson();
            PreviewUrl videoList = gson.fromJson(jsonStr, PreviewUrl.class);
            if (videoList != null && "200".equals(videoList.getCode())) {
                if (!TextUtils.isEmpty(videoList.getPlayrealUrl())) {
                    AppUtils2.playRtsp(activity, videoList.getPlayrealUrl(), cameraName);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable rxDisposable) {
    }
}
