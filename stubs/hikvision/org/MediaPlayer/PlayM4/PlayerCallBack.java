/* Stand-in for Hikvision's PlayM4 player SDK (vendor jar and native libraries, not served): the player's
 * callbacks. */
package org.MediaPlayer.PlayM4;

public class PlayerCallBack {
    public interface PlayerDisplayCB {
        void onDisplay(int port, byte[] data, int size, int width, int height, int timeStamp, int type,
                       int reserved);
    }

    public interface PlayerPlayEndCB {
        void onPlayEnd(int port);
    }
}
