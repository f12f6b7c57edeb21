package app.imageloader;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.InputStream;

import l1.n_2;
import l1.o_2;
import l1.r_2;

public class MediaStoreImageLoader implements n_2<Uri, InputStream> {
    public final Context context;

    public MediaStoreImageLoader(Context context) {
        // Keeping the application context avoids holding on to an Activity passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public n_2.a_2<InputStream> a(@NonNull Uri uri, int width, int height,
                                  @NonNull e1.d_2 options) {
        // When this check fails, null is returned and no fetcher is built.
        if (j.d_2.a(width, height)) {
            return new n_2.a_2<>(new a2.c_2(uri),
                    g1.b_2.a(context, uri, new g1.b_2.a_2(context.getContentResolver())));
        }
        return null;
    }

    /**
     是否为本地图片Uri
     */
    @Override
    public boolean a(@NonNull Uri uri) {
        // This needs j.d_2.b false and the video loader needs it true, so the two never accept the
        // same Uri.
        return j.d_2.a(uri) && !j.d_2.b(uri);
    }

    public static class MediaStoreImageLoaderFactory implements o_2<Uri, InputStream> {
        public final Context context;

        public MediaStoreImageLoaderFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public n_2<Uri, InputStream> a(r_2 multiFactory) {
            return new MediaStoreImageLoader(context);
        }
    }
}
