/* Stand-in for the Alipay identity-verification SDK (vendor AAR, not served): receives the result of a
 * verification as key/value pairs (resultStatus, certifyId, ...). */
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
