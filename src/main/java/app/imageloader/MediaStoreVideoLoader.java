package app.imageloader;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.InputStream;

import l1.n_2;
import l1.o_2;
import l1.r_2;

import o1.w_2;

/**
 * 获取本地视频
 */

public class MediaStoreVideoLoader implements n_2<Uri, InputStream> {
    public final Context context;

    public MediaStoreVideoLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    @Nullable
    public n_2.a_2<InputStream> a(@NonNull Uri uri, int width, int height,
                                  @NonNull e1.d_2 options) {

        if (j.d_2.a(width, height)) {
            Long durationMs = options.a(w_2.d);
            // Only a value of exactly -1 goes ahead. A missing value or any other number returns
            // null, and the null check keeps a null Long from being unboxed.
            if (durationMs != null && durationMs == -1) {
                return new n_2.a_2<>(new a2.c_2(uri), g1.b_2.a(context, uri,
                        new g1.b_2.b_3(context.getContentResolver())));
            }
        }

        return null;
    }

    @Override
    public boolean a(@NonNull Uri uri) {
        // The same check as the image loader, but j.d_2.b must be true here.
        return j.d_2.a(uri) && j.d_2.b(uri);
    }

    public static class MediaStoreVideoLoaderFactory implements o_2<Uri, InputStream> {
        public final Context context;

        public MediaStoreVideoLoaderFactory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public n_2<Uri, InputStream> a(r_2 multiFactory) {
            return new MediaStoreVideoLoader(context);
        }
    }
}
