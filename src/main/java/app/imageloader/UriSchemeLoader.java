package app.imageloader;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import l1.g_2;
import l1.n_2;
import l1.o_2;
import l1.r_2;

public class UriSchemeLoader implements n_2<Uri, InputStream> {

    // 只处理http和https协议
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<String>(Arrays.asList("http", "https")));

    public final n_2<g_2, InputStream> delegate;

    public UriSchemeLoader(n_2<g_2, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public n_2.a_2<InputStream> a(@NonNull Uri model, int width, int height,
                                  @NonNull e1.d_2 options) {
        // The whole Uri string, query included, is wrapped; size and options pass through
        // unchanged.
        return delegate.a(new g_2(model.toString()), width, height, options);
    }

    @Override
    public boolean a(@NonNull Uri model) {
        // A relative Uri has a null scheme, and the set holds no null, so it is rejected. The
        // match is case-sensitive, so "HTTP" is not taken.
        return SUPPORTED_SCHEMES.contains(model.getScheme());
    }

    public static class UriSchemeLoaderFactory implements o_2<Uri, InputStream> {

        @NonNull
        @Override
        public n_2<Uri, InputStream> a(r_2 multiFactory) {
            return new UriSchemeLoader(multiFactory.a(g_2.class, InputStream.class));
        }
    }
}
