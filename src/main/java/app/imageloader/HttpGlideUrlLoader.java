package app.imageloader;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import f1.j_2;

import java.io.InputStream;

import l1.g_2;
import l1.m_2;
import l1.n_2;
import l1.o_2;
import l1.r_2;

public class HttpGlideUrlLoader implements n_2<g_2, InputStream> {
    public static final e1.c_2<Integer> TIMEOUT =
            e1.c_2.a("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
                    2500);

    @Nullable
    public final m_2<g_2, g_2> modelCache;

    public HttpGlideUrlLoader(@Nullable m_2<g_2, g_2> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public n_2.a_2<InputStream> a(@NonNull g_2 model, int width, int height,
                                  @NonNull e1.d_2 options) {
        // 先查模型缓存，未命中则放入缓存
        g_2 url = model;
        // With a cache, a lookup that returns null stores the model as its own value; a hit swaps
        // in the stored instance, so equal models share one object.
        if (modelCache != null) {
            g_2 result = modelCache.a(url, 0, 0);
            if (result == null) {
                modelCache.a(url, 0, 0, url);
            } else {
                url = result;
            }
        }
        // The timeout is read from each request's options under the TIMEOUT key.
        int timeout = options.a(TIMEOUT);
        return new n_2.a_2<>(url, new j_2(url, timeout));
    }

    // 处理所有传入的地址
    @Override
    public boolean a(@NonNull g_2 model) {
        return true;
    }

    public static class HttpGlideUrlLoaderFactory implements o_2<g_2, InputStream> {
        /**
         * One cache per factory, shared by every loader that factory builds, so cached models
         * carry across loaders.
         */
        public final m_2<g_2, g_2> modelCache = new m_2<>(500L);

        @NonNull
        @Override
        public n_2<g_2, InputStream> a(r_2 multiFactory) {
            return new HttpGlideUrlLoader(modelCache);
        }

    }

}
