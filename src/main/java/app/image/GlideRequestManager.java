package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;

/**
 * 创建GlideRequestBuilder，并把请求选项包装成GlideRequestOptions
 */
public class GlideRequestManager extends RequestManager {

    /**
     * Arguments go to the superclass unchanged.
     */
    public GlideRequestManager(@NonNull com.bumptech.glide.Glide imageLoader
            , @NonNull Lifecycle lifecycle
            , @NonNull RequestManagerTreeNode treeNode
            , @NonNull Context context) {
        super(imageLoader, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder as(@NonNull Class resourceClass) {
        // Every builder made here is a GlideRequestBuilder, built from the inherited fields glide and
        // context. The casts in the other methods hold only while the superclass creates builders
        // through this method.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable String string) {
        // String, Object and Integer sources all start from asDrawable() and then set the source on that
        // builder.
        return (GlideRequestBuilder) asDrawable().load(string);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable Object obj) {
        return (GlideRequestBuilder) asDrawable().load(obj);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequestBuilder) asDrawable().load(resourceId);
    }

    @Override
    public void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Stored options are always GlideRequestOptions. Any other instance is passed into a new
        // GlideRequestOptions before it reaches the superclass.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<File> downloadOnly() {
        // Builds a File-typed builder, then applies the shared download-only options to it.
        return (GlideRequestBuilder) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    public GlideRequestBuilder<Drawable> asDrawable(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Same call as load(Integer): asDrawable() followed by load(resourceId).
        return (GlideRequestBuilder) asDrawable().load(resourceId);
    }
}
