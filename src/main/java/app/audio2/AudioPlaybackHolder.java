/*
 * Static holder pairing a shared MediaPlayer with a main-thread Handler; messages with what 1 or 2
 * both call release.
 */
package app.audio2;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AudioPlaybackHolder {

    public static MediaPlayer player;

    /**
     * Because the Handler is bound to the main looper, release runs on the UI thread whichever
     * thread sent the message.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    release();
                    break;
                case 2:
                    release();
                    break;
            }
        }
    };

    public static void release() {
    }
}
