package task;

import android.app.Activity;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.entity.MsgListResult;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import app.callback.StringResultCallback;
import app.json.CommonHelper;

/**
 * 提交数字化验收材料（企业 id 和逗号分隔的文件 id）。成功发出 100190，失败发出 100191。
 */
public class SzhyUploadRequest implements StringResultCallback {

    public Activity context;
    public boolean showProgress;
    public String entId;
    public String imgPaths;

    public SzhyUploadRequest(Activity context, boolean showProgress, String entId, String imgPaths) {
        this.context = context;
        this.showProgress = showProgress;
        this.entId = entId;
        this.imgPaths = imgPaths;
    }

    @Override
    public void failed(String data) {
        CommonHelper.postMessage(100191, EventBus.getDefault());
    }

    @Override
    public void success(String data) {
        Log.e("HTTP", "uploadSzhy = " + data);
        MsgListResult<Object> result = CommonHelper.fromJsonType(data, new TypeToken<MsgListResult<Object>>(){}.getType());
        // A reply that does not parse, or is not successful, counts as a failed upload.
        if (null == result || !result.isSuccess()) {
            failed(null);
            return;
        }
        EventBus.getDefault().post(new MessageEvent(100190));
    }
}
