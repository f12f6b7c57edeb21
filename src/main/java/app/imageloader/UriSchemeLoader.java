/*
 * Lets Glide load http and https Uris by turning each one into a GlideUrl and handing it to
 * whatever GlideUrl loader the registry supplies. Any other scheme is declined through handles, so
 * it never reaches the delegate.
 */
package app.imageloader;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class UriSchemeLoader implements ModelLoader<Uri, InputStream> {

    // 只处理http和https协议
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<String>(Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, InputStream> delegate;

    public UriSchemeLoader(ModelLoader<GlideUrl, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height,
                                  @NonNull com.bumptech.glide.load.Options options) {
        // The Uri's string form becomes the GlideUrl; size and options pass through unchanged.
        return delegate.buildLoadData(new GlideUrl(model.toString()), width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        // The match is case-sensitive, so "HTTP" is declined. A Uri with no scheme gives null,
        // which the set does not contain.
        return SUPPORTED_SCHEMES.contains(model.getScheme());
    }

    public static class UriSchemeLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate comes from the registry, so whichever GlideUrl-to-InputStream loader is
            // registered does the fetching.
            return new UriSchemeLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
