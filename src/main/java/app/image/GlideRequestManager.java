package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import b1.i_2;
import b1.j_2;

import u1.h_2;
import u1.l_2;

import java.io.File;

/**
 * 创建GlideRequestBuilder，并把请求选项包装成GlideRequestOptions
 */
public class GlideRequestManager extends j_2 {

    /**
     * Arguments go to the superclass unchanged.
     */
    public GlideRequestManager(@NonNull b1.e_2 imageLoader
            , @NonNull h_2 imageResource
            , @NonNull l_2 imageLifecycle
            , @NonNull Context context) {
        super(imageLoader, imageResource, imageLifecycle, context);
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a(@NonNull Class resourceClass) {
        // Every builder made here is a GlideRequestBuilder, built from the inherited fields a and
        // b. The casts in the other methods hold only while the superclass creates builders
        // through this method.
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 b() {
        return (GlideRequestBuilder) super.b();
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 c() {
        return (GlideRequestBuilder) super.c();
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a() {
        return (GlideRequestBuilder) super.a();
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a(@Nullable Uri uri) {
        return (GlideRequestBuilder) super.a(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a(@Nullable File file) {
        return (GlideRequestBuilder) super.a(file);
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a(@Nullable String string) {
        // String, Object and Integer sources all start from b() and then set the source on that
        // builder.
        return (GlideRequestBuilder) b().a(string);
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a(@Nullable Object obj) {
        return (GlideRequestBuilder) b().a(obj);
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder) b().a(resourceId);
    }

    @Override
    public void a(@NonNull x1.e_2 options) {
        // Stored options are always GlideRequestOptions. Any other instance is passed into a new
        // GlideRequestOptions before it reaches the superclass.
        if (options instanceof GlideRequestOptions) {
            super.a(options);
        } else {
            super.a(new GlideRequestOptions().a(options));
        }
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<File> asFile() {
        // Builds a File-typed builder, then applies the shared value j_2.m to it.
        return (GlideRequestBuilder) a(File.class).a(j_2.m);
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawable(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Same call as a(Integer): b() followed by a(resourceId).
        return (GlideRequestBuilder) b().a(resourceId);
    }
}
