/* Stand-in for Huawei HMSAgent (not served): receives the result code of HMSAgent.connect. */
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
