/*
 * A Glide ModelLoader for local MediaStore video Uris. It serves a request only when the size is
 * thumbnail-sized and no particular video frame is asked for, reading the platform's stored
 * thumbnail through ThumbFetcher. In every other case it returns null so another loader can decode
 * the frame. The Uri is the cache key.
 */
package app.imageloader;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.InputStream;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

/**
 * 获取本地视频
 */

public class MediaStoreVideoLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public MediaStoreVideoLoader(Context context) {
        // Keeps the application context, so the loader does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    @Nullable
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height,
                                  @NonNull com.bumptech.glide.load.Options options) {

        if (com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isThumbnailSize(width, height)) {
            // TARGET_FRAME holds the requested frame time; -1 means no particular frame was
            // requested.
            Long durationMs = options.get(VideoDecoder.TARGET_FRAME);
            // The null check comes first, so an unset option does not fail on unboxing.
            if (durationMs != null && durationMs == -1) {
                return new ModelLoader.LoadData<>(new com.bumptech.glide.signature.ObjectKey(uri), com.bumptech.glide.load.data.mediastore.ThumbFetcher.buildVideoFetcher(context,
                        uri));
            }
        }

        // For a size that is too large, or for a specific frame, null leaves the request to
        // another loader.
        return null;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // The same check as the image loader, but the Uri must be a video Uri here.
        return com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isMediaStoreVideoUri(uri);
    }

    public static class MediaStoreVideoLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public MediaStoreVideoLoaderFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreVideoLoader(context);
        }

        @Override
        public void teardown() {
        }
    }
}
