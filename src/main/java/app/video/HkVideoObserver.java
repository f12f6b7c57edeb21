/*
 * Observer for the camera-list request in HkVideoActivity. onNext parses the JSON string into
 * HkVideo. On code "200" it hides the empty view and appends the cameras to the adapter; any other
 * code shows a connection-failure toast. onError shows the empty view, and both onError and
 * onComplete end the pull-to-refresh.
 */
package app.video;

import android.view.View;

import com.google.gson.Gson;
import com.rk.android.hkvideo.HkVideo;
import com.rk.android.hkvideo.HkVideoActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import app.util4.ToastUtils2;
import io.reactivex.Observer;

public class HkVideoObserver implements Observer {
    public final HkVideoActivity activity;

    public HkVideoObserver(HkVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // 请求完成
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // 请求出错
        if (this.activity.tvEmpty != null) {
            activity.tvEmpty.setVisibility(View.VISIBLE);
        }
        if (activity.refreshLayout != null) {
            activity.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onNext(Object obj) {
        // 接收数据
        String jsonStr = (String) obj;
        try {
            Gson gson = new Gson();
            HkVideo videoList = gson.fromJson(jsonStr, HkVideo.class);
            // Unparsable JSON, a null parse result or a missing code throws here. The catch below
            // only prints the exception, so the list stays unchanged.
            if (videoList.getCode().equals("200")) {
                List<HkVideo.DataBean> list = videoList.getData();
                // A missing data array becomes an empty list, so a "200" reply with no cameras
                // still hides the empty view.
                if (list == null) {
                    list = new ArrayList<>();
                }
                activity.tvEmpty.setVisibility(View.GONE);
                activity.adapter.addData(list);
            } else {
                ToastUtils2.showShortToast("连接失败！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable rxDisposable) {
        // 订阅开始
    }
}
