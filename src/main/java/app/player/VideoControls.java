/*
 * Contract for a playback control overlay that can be shown, hidden, anchored to a view and bound
 * to a MediaController player.
 */
package app.player;

import android.view.View;
import android.widget.MediaController;

public interface VideoControls {
    void hide();

    boolean isShowing();

    void setAnchorView(View anchor);

    void setEnabled(boolean enable);

    void setMediaPlayer(MediaController.MediaPlayerControl media);

    void show();

    void show(int timeout);
}
