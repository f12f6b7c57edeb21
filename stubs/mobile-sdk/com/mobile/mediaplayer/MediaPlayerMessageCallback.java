/* Stand-in for the vendor video SDK behind the com.mobile demo code (no public artifact): receives a
 * player's messages (started, failed, finished ...). */
package com.mobile.mediaplayer;

public interface MediaPlayerMessageCallback {
    void onMessageCallback(int message, int arg1, int arg2);
}
