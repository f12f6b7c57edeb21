/*
 * Shows a video thumbnail: accept takes an emitted Bitmap, sets it as the thumbnail view's
 * background and gives the icon view the video icon.
 */
package app.util4;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.rk.android.library.R;

import functions.RxConsumer;

/**
 * 显示视频缩略图。
 *
 *
 */
public class VideoThumbnailConsumer implements RxConsumer {

    public final ImageView videoIcon;
    public final ImageView thumbnailView;

    public VideoThumbnailConsumer(ImageView thumbnailView, ImageView videoIcon) {
        this.thumbnailView = thumbnailView;
        this.videoIcon = videoIcon;
    }

    @Override
    @SuppressLint("NewApi")
    public void accept(Object object) throws Exception {
        // Anything other than a Bitmap throws ClassCastException here.
        Bitmap bitmap = (Bitmap) object;
        thumbnailView.setBackground(new BitmapDrawable(bitmap));
        videoIcon.setBackgroundResource(R.drawable.icon_video);
    }
}
