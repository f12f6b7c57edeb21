/* Stand-in for a helper of the vendor's com.mobile demo (not in the sources): plays a short sound (the
 * shutter sound after a capture) from a raw resource; an id that is not a playable resource plays nothing. */
package com.mobile.testDemo;

import android.content.Context;
import android.media.MediaPlayer;

public class AudioPlayUtil {
    public static void playAudioFile(Context context, int resId) {
        MediaPlayer player;
        try {
            player = MediaPlayer.create(context, resId);
        } catch (RuntimeException e) {
            return;
        }
        if (player == null) return;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
