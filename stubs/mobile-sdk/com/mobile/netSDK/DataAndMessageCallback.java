/* Stand-in for the vendor video SDK behind the com.mobile demo code (no public artifact): receives the
 * stream data and messages of a NetSDKEngine. */
package com.mobile.netSDK;

public interface DataAndMessageCallback {
    void onDataCallback(int type, byte[] data, int length);

    void onMessageCallback(int type, int info, byte[] data);
}
