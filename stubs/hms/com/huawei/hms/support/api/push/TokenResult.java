/* Stand-in for Huawei HMS push 2.x (com.huawei.hms:push, not served): the answer to a push-token request. */
package com.huawei.hms.support.api.push;

public class TokenResult {
}
