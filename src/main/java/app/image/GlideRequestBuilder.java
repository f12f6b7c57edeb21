/*
 * Subclass of Glide's RequestBuilder whose setters return this builder so that calls can chain.
 * The option setters keep the inherited requestOptions as a GlideRequestOptions, converting plain
 * options the first time one of them runs. The load, apply, transition, listener and clone
 * overrides call the superclass and return either this builder or a cast of the superclass result.
 * GlideRequestManager.as() creates these builders.
 */
package app.image;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import java.io.File;

/**
 * 请求选项不是GlideRequestOptions时，先包装成GlideRequestOptions再修改
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    public GlideRequestBuilder(@NonNull com.bumptech.glide.Glide imageLoader, @NonNull RequestManager imageManager
            , @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        // The arguments go unchanged to RequestBuilder, and transcodeClass fixes the resource type
        // the request produces.
        super(imageLoader, imageManager, transcodeClass, context);
    }

    /**
     * The option setters share one pattern. If the options from getMutableOptions() are already
     * GlideRequestOptions, the typed method is called on them directly. Otherwise field requestOptions is first
     * passed into a new GlideRequestOptions. Either way the result is stored back in requestOptions, so the
     * builder keeps the changed options.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // For example, with plain RequestOptions the else branch copies them into a new
        // GlideRequestOptions before setting the placeholder, so earlier settings such as a disk
        // strategy are kept.
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) this.getMutableOptions()).placeholder(resourceId);
        } else {
            requestOptions = (new GlideRequestOptions()).apply(requestOptions).placeholder(resourceId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) this.getMutableOptions()).fallback(resourceId);
        } else {
            requestOptions = (new GlideRequestOptions()).apply(requestOptions).fallback(resourceId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) this.getMutableOptions()).diskCacheStrategy(strategy);
        } else {
            requestOptions = (new GlideRequestOptions()).apply(requestOptions).diskCacheStrategy(strategy);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) this.getMutableOptions()).error(resourceId);
        } else {
            requestOptions = (new GlideRequestOptions()).apply(requestOptions).error(resourceId);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyOptions(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // Does the same as apply(RequestOptions) below, but under a name whose return type is
        // GlideRequestBuilder.
        super.apply(options);
        return this;
    }

    /**
     * This transform overload takes TransitionOptions and goes to the superclass transition(), not through the
     * options in requestOptions.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transform(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> noTransition() {
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            // Maps to dontAnimate on the options; it does not touch the transition set through
            // transform or transition.
            requestOptions = ((GlideRequestOptions) this.getMutableOptions()).dontAnimate();
        } else {
            requestOptions = (new GlideRequestOptions()).apply(requestOptions).dontAnimate();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> overrideSize(int width, int height) {
        if (this.getMutableOptions() instanceof GlideRequestOptions) {
            // Width and height are passed straight to override without any range check here.
            requestOptions = ((GlideRequestOptions) this.getMutableOptions()).override(width, height);
        } else {
            requestOptions = (new GlideRequestOptions()).apply(requestOptions).override(width, height);
        }
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder listener(@Nullable com.bumptech.glide.request.RequestListener listener) {
        // The superclass clears the listener list before it adds this listener. Keep this order, since the reverse would
        // clear the list after the listener call.
        super.listener(listener);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer integer) {
        // Casts the superclass result, which relies on the superclass returning this builder; the
        // other load overloads return this directly.
        return (GlideRequestBuilder) super.load(integer);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder apply(@NonNull com.bumptech.glide.request.RequestOptions options) {
        // The given options are merged into this builder's current options through the superclass.
        super.apply(options);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder transition(@NonNull TransitionOptions transitionOptions) {
        // Replaces the transition options through the superclass and returns this builder for
        // chaining.
        super.transition(transitionOptions);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder addListener(@Nullable com.bumptech.glide.request.RequestListener listener) {
        // Unlike listener(), this adds to the existing listeners without clearing them.
        super.addListener(listener);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable Uri uri) {
        super.load(uri);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable File file) {
        super.load(file);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable String s) {
        // Stores the source and marks it set through the superclass method. The Object
        // overload below does the same.
        super.load(s);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder load(@Nullable Object o) {
        super.load(o);
        return this;
    }

    @CheckResult
    @Override
    public RequestBuilder clone() {
        // The cast holds because Object.clone keeps the runtime class, so a copy of this builder
        // is still a GlideRequestBuilder.
        return (GlideRequestBuilder) super.clone();
    }

}
