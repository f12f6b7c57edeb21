/*
 * Consumes the preview response string and, when it holds a usable URL, asks ZJ_LocationActivity
 * to open that stream; onSubscribe, onError and onComplete do nothing.
 */
package app.handlers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_LocationActivity;
import com.rk.android.hkvideo.PreviewUrl;

public class PreviewUrlObserver implements Observer {

    public final ZJ_LocationActivity activity;

    public PreviewUrlObserver(ZJ_LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        String result = (String) o;
        try {
            PreviewUrl previewUrl = new Gson().fromJson(result, PreviewUrl.class);
            // Playback starts only if parsing gave an object, its code is the string "200", and
            // playrealUrl is non-empty; otherwise the response is dropped silently.
            if (previewUrl != null && "200".equals(previewUrl.getCode()) && !TextUtils.isEmpty(previewUrl.getPlayrealUrl())) {
                ZJ_LocationActivity.openStream(activity, previewUrl.getPlayrealUrl(), "");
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
