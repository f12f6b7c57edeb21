/*
 * Dialog click listener that takes no action on click; the activity passed in is not kept.
 */
package app.video;

import android.content.DialogInterface;

import com.rk.android.hkvideo.AudioVideoActivity;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(AudioVideoActivity activity) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
    }
}
