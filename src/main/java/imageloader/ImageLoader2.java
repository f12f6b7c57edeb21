package imageloader;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide under the app's name: with(view) gives the request manager of the view's screen, and
 * request() starts a bitmap request on it.
 */
public class ImageLoader2 {

    public final RequestManager requestManager;

    public ImageLoader2(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader2 with(View view) {
        return new ImageLoader2(Glide.with(view));
    }

    public ImageRequestBuilder request() {
        return new ImageRequestBuilder(requestManager.asBitmap());
    }
}
