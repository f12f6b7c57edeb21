package imageloader;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide under the app's name: with(view) gives the request manager of the view's screen, and
 * request() starts a bitmap request on it.
 */
public class GlideImageLoader {

    public final RequestManager requestManager;

    public GlideImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static GlideImageLoader with(View view) {
        return new GlideImageLoader(Glide.with(view));
    }

    public ImageRequestBuilder request() {
        return new ImageRequestBuilder(requestManager.asBitmap());
    }
}
