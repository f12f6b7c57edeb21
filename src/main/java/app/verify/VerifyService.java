package app.verify;

import android.app.Activity;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝扫脸认证服务（stand-in：支付宝认证 SDK 不在本构建中，认证以“系统异常”(4000) 结果回调）。
 */
public class VerifyService {

    /** Reports a failure before the verification could start. */
    public interface ErrorCallback {
        void onError(int code, String description);
    }

    public final Activity activity;

    public VerifyService(Activity activity) {
        this.activity = activity;
    }

    public boolean isActive() {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Starts the face verification of the given certification at the given address. The outcome comes
     * back through the callback as resultStatus (9000 passed, 6001 cancelled, 4000 system error, 6002
     * network error) with the certifyId.
     */
    public void certify(String certifyId, String url, ICallback callback) {
        Map<String, String> result = new HashMap<>();
        result.put("certifyId", certifyId == null ? "" : certifyId);
        // The Alipay verification SDK is not in this build, so the page cannot be opened: system error.
        result.put("resultStatus", "4000");
        callback.onResponse(result);
    }
}
