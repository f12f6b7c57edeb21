/* Stand-in for the Weex SDK (not served): the callback a module uses to answer a JavaScript call. */
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
