/*
 * Parses the preview reply for one cameraIndexCode into PreviewUrl with Gson. It opens the video
 * screen with the real-time play URL only when the code is the string "200" and the URL is
 * non-empty.
 */
package app.project;

import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import app.util4.ToastUtils2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectVideoListActivity;
import com.rk.android.hkvideo.PreviewUrl;

import io.reactivex.Observer;

/**
 * Observer for the preview request; onNext opens the player, errors show a toast, and completion is ignored.
 */
public class VideoPreviewCallback implements Observer<String> {

    public final ProjectVideoListActivity activity;
    public final String cameraIndexCode;

    public VideoPreviewCallback(ProjectVideoListActivity activity, String cameraIndexCode) {
        this.activity = activity;
        this.cameraIndexCode = cameraIndexCode;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils2.showShortToast("连接失败！");
    }

    @Override
    public void onNext(String data) {
        try {
            PreviewUrl preview = new Gson().fromJson(data, PreviewUrl.class);
            // A null parse result, which Gson returns for empty input, or any code other than
            // "200" shows the connection-failure toast.
            if (preview != null && "200".equals(preview.getCode())) {
                // A "200" reply with an empty URL does nothing, not even a toast.
                if (!TextUtils.isEmpty(preview.getPlayrealUrl())) {
                    ProjectVideoListActivity.openVideo(activity,preview.getPlayrealUrl(), this.cameraIndexCode);
                }
            } else {
                ToastUtils2.showShortToast("连接失败！");
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ToastUtils2.showShortToast("连接失败！");
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

}
