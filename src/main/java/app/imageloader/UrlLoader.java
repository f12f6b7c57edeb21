package app.imageloader;

import android.support.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

import l1.g_2;
import l1.n_2;
import l1.o_2;
import l1.r_2;

/**
 * 将URL包装后交给代理加载器
 */

public class UrlLoader implements n_2<URL, InputStream> {

    public final n_2<g_2, InputStream> delegate;

    public UrlLoader(n_2<g_2, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public n_2.a_2<InputStream> a(@NonNull URL model, int width, int height,
                                  @NonNull e1.d_2 options) {

        // The URL object itself is wrapped, not its string; size and options pass through
        // unchanged.
        return delegate.a(new g_2(model), width, height, options);
    }

    @Override
    public boolean a(@NonNull URL model) {
        // Every URL is accepted, whatever its scheme.
        return true;
    }

    public static class UrlLoaderFactory implements o_2<URL, InputStream> {

        @NonNull
        @Override
        public n_2<URL, InputStream> a(r_2 multiFactory) {
            return new UrlLoader(multiFactory.a(g_2.class, InputStream.class));
        }
    }
}
