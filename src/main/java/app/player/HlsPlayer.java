package app.player;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * HLS (http) player of the Hikvision video screen, on android.media.MediaPlayer. setPath starts
 * loading; the listener hears loading, play, error and completion.
 */
public class HlsPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener {

    public interface HlsPlayerListener {
        void onLoading();

        void onPlay();

        void onError();

        void onComplete();
    }

    public final Context context;
    public boolean fullScreen;
    public String scaleMode;
    public boolean showController;
    public HlsPlayerListener listener;
    public String path;
    public MediaPlayer mediaPlayer;

    public HlsPlayer(Context context) {
        this.context = context;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setScaleMode(String scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setShowController(boolean showController) {
        this.showController = showController;
    }

    public void setListener(HlsPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Releases any earlier stream and starts loading this one.
     */
    public void setPath(String path) {
        this.path = path;
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        if (listener != null) {
            listener.onLoading();
        }
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        if (listener != null) {
            listener.onPlay();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.onError();
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onComplete();
        }
    }
}
