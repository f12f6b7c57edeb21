/*
 * Handles the update-check response. JSON with a download URL becomes a MessageEvent with code
 * 10001 posted on the default EventBus for its subscribers. An empty body, a missing URL and a
 * failed request all toast R.string.str_is_new.
 */
package my;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.rk.android.dongchangfu.ui.my.AboutActivity;
import com.rk.android.hkvideo.R;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.NewVersion;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.util4.ToastUtils2;

/**
 * 版本更新 回调接口
 */
public class VersionCheckCallback implements StringResultCallback {
    public final AboutActivity activity;

    public VersionCheckCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void failed(String msg) {
        // A failed request gives the same toast as having no newer version, not an error.
        ToastUtils2.showShortToast(activity.getString(R.string.str_is_new));
    }

    @Override
    public void success(String json) {
        if (!ObjectUtils.isEmpty(json)) {
            NewVersion nv = GsonUtils.fromJson(json, NewVersion.class);
            // A download URL alone signals an update; no version numbers are compared here.
            if (!TextUtils.isEmpty(nv.getDownloadUrl())) {
                MessageEvent<NewVersion> event = new MessageEvent<>(10001, nv);
                EventBus.getDefault().post(event);
            } else {
                ToastUtils2.showShortToast(activity.getString(R.string.str_is_new));
            }
        } else {
            ToastUtils2.showShortToast(activity.getString(R.string.str_is_new));
        }
    }
}
