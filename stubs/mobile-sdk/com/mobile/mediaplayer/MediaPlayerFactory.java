/* Stand-in for the vendor video SDK behind the com.mobile demo code (no public artifact): makes the player
 * for an address: a file:// address gets a FilePlayer, any other (a live or recorded stream) a Live. */
package com.mobile.mediaplayer;

import android.net.Uri;

import com.mobile.exception.MediaPlayerException;

public class MediaPlayerFactory {
    public static MediaPlayer createMediaPlayer(Uri uri) throws MediaPlayerException {
        if (uri == null) {
            throw new MediaPlayerException("createMediaPlayer() Uri is null!", 1);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return new FilePlayer(uri);
        }
        return new Live(uri);
    }
}
