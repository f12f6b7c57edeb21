/*
 * A Glide ModelLoader for local MediaStore image Uris. It serves only thumbnail-sized requests,
 * reading the platform's stored thumbnail through ThumbFetcher and keying the result by the Uri.
 * Returning null for other sizes leaves those requests to other registered loaders.
 */
package app.imageloader;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.InputStream;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class MediaStoreImageLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public MediaStoreImageLoader(Context context) {
        // Keeps the application context, so the loader does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
                                  @NonNull com.bumptech.glide.load.Options options) {
        // Only requests whose width and height pass Glide's thumbnail-size check are served here;
        // larger ones get null.
        if (com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isThumbnailSize(width, height)) {
            // The Uri itself is the cache key, so the same image requested again at thumbnail size
            // hits the same entry.
            return new ModelLoader.LoadData<>(new com.bumptech.glide.signature.ObjectKey(uri),
                    com.bumptech.glide.load.data.mediastore.ThumbFetcher.buildImageFetcher(context, uri));
        }
        return null;
    }

    /**
     是否为本地图片Uri
     */
    @Override
    public boolean handles(@NonNull Uri uri) {
        // This needs a non-video Uri and the video loader needs a video Uri, so the two never accept the
        // same Uri.
        return com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isMediaStoreImageUri(uri);
    }

    /**
     * Builds a fresh loader per call; the loader's constructor switches to the application
     * context.
     */
    public static class MediaStoreImageLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public MediaStoreImageLoaderFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreImageLoader(context);
        }

        @Override
        public void teardown() {
        }
    }
}
