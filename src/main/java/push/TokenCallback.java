/*
 * Receives an error code together with an HMS push TokenResult.
 */
package push;

import com.huawei.hms.support.api.push.TokenResult;

public interface TokenCallback {
    void onResult(int errorCode, TokenResult tokenResult);
}
