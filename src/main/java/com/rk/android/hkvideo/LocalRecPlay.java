package com.rk.android.hkvideo;

import android.view.SurfaceHolder;
import android.widget.SeekBar;

import org.MediaPlayer.PlayM4.Player;

import java.util.Timer;
import java.util.TimerTask;

import app.video.PlaybackSeekListener;

/**
 * Plays a recorded file with the PlayM4 player on a surface; the seek bar (0-100) follows the play
 * position and seeks it when dragged.
 */
public class LocalRecPlay {
    public final Player playerSdk = Player.getInstance();
    public int port = -1;
    public Timer progressTimer;
    public final SeekBar seekBar;

    public LocalRecPlay(SeekBar seekBar) {
        this.seekBar = seekBar;
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this));
    }

    /**
     * Opens the file and plays it; false when the player cannot (no port, bad file).
     */
    public boolean play(String path, SurfaceHolder holder) {
        stop();
        port = playerSdk.getPort();
        if (port < 0) {
            return false;
        }
        if (!playerSdk.openFile(port, path) || !playerSdk.play(port, holder)) {
            stop();
            return false;
        }
        startProgressUpdate();
        return true;
    }

    public void seekTo(int progress) {
        if (port >= 0) {
            playerSdk.setPlayPos(port, progress / 100f);
        }
    }

    /**
     * Moves the seek bar to the play position every second.
     */
    public void startProgressUpdate() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (port < 0) {
                    return;
                }
                final int progress = (int) (playerSdk.getPlayPos(port) * 100);
                seekBar.post(new Runnable() {
                    @Override
                    public void run() {
                        seekBar.setProgress(progress);
                    }
                });
            }
        }, 0, 1000);
    }

    public void stop() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (port >= 0) {
            playerSdk.stop(port);
            playerSdk.closeFile(port);
            playerSdk.freePort(port);
            port = -1;
        }
    }
}
