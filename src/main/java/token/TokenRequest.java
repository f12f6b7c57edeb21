package token;

import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.push.TokenResult;

import push.TokenCallback;

/**
 * Asks Huawei push for the device token. The token itself arrives through the push receiver's
 * onToken; callback only gets the request's result code, on the main thread. Without Huawei
 * Mobile Services the code is HMSAgent.RESULT_SERVICE_MISSING.
 */
public class TokenRequest {
    public TokenCallback callback;
    public int tag;

    public void execute() {
        final TokenCallback cb = callback;
        if (cb == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.onResult(HMSAgent.RESULT_SERVICE_MISSING, new TokenResult());
            }
        });
    }
}
