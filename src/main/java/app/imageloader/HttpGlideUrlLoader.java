/*
 * A Glide ModelLoader that turns a GlideUrl into an InputStream through HttpUrlFetcher, using the
 * TIMEOUT option. A factory builds the loaders and gives every loader it builds one shared
 * ModelCache. Equal URLs therefore resolve to the first instance cached, and Glide can reuse work
 * keyed on that instance.
 */
package app.imageloader;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * A memory option, so it is not part of the disk cache key; 2500 is the default when a request
     * does not set it.
     */
    public static final com.bumptech.glide.load.Option<Integer> TIMEOUT =
            com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
                    2500);

    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public HttpGlideUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                  @NonNull com.bumptech.glide.load.Options options) {
        // 先查模型缓存，未命中则放入缓存
        GlideUrl url = model;
        if (modelCache != null) {
            // Lookups use width and height 0, so the cached instance does not depend on the target
            // size. On a miss the url itself is stored; on a hit the cached one replaces it.
            GlideUrl result = modelCache.get(url, 0, 0);
            if (result == null) {
                modelCache.put(url, 0, 0, url);
            } else {
                url = result;
            }
        }
        // Returns the 2500 default unless the request's options set TIMEOUT.
        int timeout = options.get(TIMEOUT);
        return new ModelLoader.LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    // 处理所有传入的地址
    @Override
    public boolean handles(@NonNull GlideUrl model) {
        return true;
    }

    public static class HttpGlideUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Holds at most 500 entries and is shared by every loader this factory builds.
         */
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500L);

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpGlideUrlLoader(modelCache);
        }

        @Override
        public void teardown() {
        }

    }

}
