/*
 * Subclass of Glide's RequestOptions whose overrides call the superclass and cast the result back
 * to GlideRequestOptions, so that call chains keep this type. The casts rely on each superclass
 * method returning this instance or a clone of it, and a clone keeps the runtime class. Some
 * overrides are final and typed as GlideRequestOptions, while the rest keep the RequestOptions
 * return type. GlideRequestBuilder and GlideRequestManager turn plain options into this type by
 * calling apply on a new instance.
 */
package app.image;

import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 覆盖父类方法并返回本类型，便于链式调用
 */
public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {

    @CheckResult
    @NonNull
    public final GlideRequestOptions centerInside() {
        // Like the other overrides, this one goes through the superclass, which transforms with
        // DownsampleStrategy.CENTER_INSIDE and a new CenterInside.
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        // The int is a drawable resource ID that is shown while the image loads.
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions fallback(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.fallback(resourceId);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // The strategy decides what is kept in the disk cache for this request.
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions apply(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Options set in the argument override those already set on this object.
        return (GlideRequestOptions) super.apply(options);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions override(int width, int height) {
        // Fixes the target size in pixels instead of taking the size from the view.
        return (GlideRequestOptions) super.override(width, height);
    }

    /**
     * Declared to return RequestOptions but still cast, so a result of another type fails here instead of
     * later in the chain.
     */
    @CheckResult
    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @CheckResult
    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        // The annotation limits the value to the range 0.0 to 1.0, so 0.5 loads at half the target
        // width and height.
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions onlyRetrieveFromCache(boolean flag) {
        // When true, the load fails rather than fetching the resource if it is not cached.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    @CheckResult
    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions skipMemoryCache(boolean skip) {
        // When true, the memory cache is bypassed, while disk caching still follows
        // diskCacheStrategy.
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @CheckResult
    @Override
    public com.bumptech.glide.request.RequestOptions clone() {
        // Object.clone keeps the runtime class, so the cast to GlideRequestOptions holds.
        return (GlideRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions transform(@NonNull Transformation key) {
        // Goes through the superclass single-argument method, which applies the transformation as
        // required.
        return (GlideRequestOptions) super.transform(key);
    }

    @CheckResult
    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions set(@NonNull com.bumptech.glide.load.Option option, @NonNull Object value) {
        // Stores a value for a Glide Option, and the annotations require both the option and the
        // value to be non-null.
        return (GlideRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions decode(@NonNull Class classTemp) {
        return (GlideRequestOptions) super.decode(classTemp);
    }

    @CheckResult
    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        // The key becomes part of the cache key, so a different signature produces a separate
        // cache entry; a CombinedKey can be passed here to mix two keys.
        return (GlideRequestOptions) super.signature(key);
    }

    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions lock() {
        // Returns this rather than the superclass result, so the locked object keeps its type
        // without a cast; after locking, Glide rejects further changes unless autoClone was used.
        super.lock();
        return this;
    }

    @NonNull
    @Override
    public com.bumptech.glide.request.RequestOptions autoClone() {
        // Makes later setters work on a copy instead of failing on a locked object.
        return (GlideRequestOptions) super.autoClone();
    }

}
