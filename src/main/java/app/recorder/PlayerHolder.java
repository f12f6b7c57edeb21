package app.recorder;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Keeps one static MediaPlayer and a static Handler tied to the main looper.
 */
public class PlayerHolder {
    // 全局的 Player 对象，用于音频播放
    public static MediaPlayer player;
    // 用于控制播放停止的 Handler
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message codes 1 and 2 both lead to stopPlayback on the main thread; any other code
            // is ignored.
            switch (msg.what) {
                case 1:
                case 2:
                    stopPlayback();
                    break;
            }
        }
    };

    public static void stopPlayback() {

    }


}
