/*
 * Universal Image Loader display target that puts a loaded bitmap on an ImageView as its
 * background rather than its image content. The view is held through the inherited weak reference,
 * so a bitmap that arrives after the view is gone is dropped.
 */
package app.nav;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class BackgroundImageViewAware extends ImageViewAware {
    public BackgroundImageViewAware(ImageView imageView) {
        super(imageView, true);
    }

    /**
     * setBackground needs API 16. Returns false, meaning nothing was shown, when called off the
     * main thread or when the view has already been collected.
     */
    @TargetApi(16)
    @Override
    public boolean setImageBitmap(Bitmap bitmap) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        } else {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                // 图片设置为背景
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                imageView.setBackground(drawable);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Drawables are passed to the base class, which sets them as the image content, not as the
     * background.
     */
    @Override
    public boolean setImageDrawable(Drawable drawable) {
        return super.setImageDrawable(drawable);
    }
}
