package startup;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.rk.android.dongchangfu.ui.MainActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.NewVersion;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;

/**
 * Silent version check at start: a reply with a download URL goes out as event 10001, which
 * shows the new-version dialog. No reply, no update and failures show nothing.
 */
public class UpdateCheckCallback implements StringResultCallback {
    public final MainActivity activity;

    public UpdateCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String json) {
        if (ObjectUtils.isEmpty(json)) {
            return;
        }
        try {
            NewVersion nv = GsonUtils.fromJson(json, NewVersion.class);
            if (nv != null && !TextUtils.isEmpty(nv.getDownloadUrl())) {
                EventBus.getDefault().post(new MessageEvent<>(10001, nv));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failed(String error) {
    }
}
