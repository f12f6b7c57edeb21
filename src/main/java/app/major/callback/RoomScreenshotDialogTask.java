/*
 * Runnable that shows a captured screenshot in an AlertDialog on the video room activity, or a
 * long toast when the bitmap is null. It builds the dialog around an ImageView with a single OK
 * button. It must run on the UI thread, because it creates views and shows a dialog.
 */
package app.major.callback;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util4.ToastUtils2;

import com.rk.android.dongchangfu.ui.service.major_project.TRTCVideoRoomActivity;

/**
 * ============================================================================
 * 类说明：视频房间-截图弹框显示
 * ============================================================================
 */
public class RoomScreenshotDialogTask implements Runnable {

    public final TRTCVideoRoomActivity activity;
    public final Bitmap bitmap;

    public RoomScreenshotDialogTask(TRTCVideoRoomActivity act, Bitmap bit) {
        activity = act;
        bitmap = bit;
    }

    @Override
    public void run() {
        if (null == bitmap) {
            ToastUtils2.showLongToast("截图失败");
            return;
        }
        ImageView image = new ImageView(activity);
        image.setImageBitmap(bitmap);

        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setView(image)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        // AlertDialog creates its buttons only when shown, so getButton is called after show();
        // called earlier, it returns null.
        alertDialog.show();
        Button btnPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The cast assumes the button's parent lays it out with LinearLayout params. CENTER
        // gravity moves the single button to the middle of the button bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnPositive.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        btnPositive.setLayoutParams(layoutParams);
    }
}
