package app.image;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import b1.i_2;
import b1.j_2;
import b1.k_2;

import java.io.File;

/**
 * 请求选项不是GlideRequestOptions时，先包装成GlideRequestOptions再修改
 */
public class GlideRequestBuilder<TranscodeType> extends i_2<TranscodeType> implements Cloneable {

    /**
     * Arguments go to the superclass unchanged.
     */
    public GlideRequestBuilder(@NonNull b1.e_2 imageLoader, @NonNull j_2 imageManager
            , @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(imageLoader, imageManager, transcodeClass, context);
    }

    /**
     * The option setters share one pattern. If the options from a() are already
     * GlideRequestOptions, the typed method is called on them directly. Otherwise field f is first
     * passed into a new GlideRequestOptions. Either way the result is stored back in f, so the
     * builder keeps the changed options.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int i) {
        if (this.a() instanceof GlideRequestOptions) {
            f = ((GlideRequestOptions) this.a()).d(i);
        } else {
            // The cast lets the typed method d be called even when f started as plain x1.e_2.
            f = ((GlideRequestOptions) (new GlideRequestOptions()).a(f)).d(i);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> fallback(@DrawableRes int i) {
        if (this.a() instanceof GlideRequestOptions) {
            f = ((GlideRequestOptions) this.a()).a(i);
        } else {
            f = ((GlideRequestOptions) (new GlideRequestOptions()).a(f)).a(i);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transform(@NonNull h1.i_2 i) {
        if (this.a() instanceof GlideRequestOptions) {
            f = ((GlideRequestOptions) this.a()).a(i);
        } else {
            f = ((GlideRequestOptions) (new GlideRequestOptions()).a(f)).a(i);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> error(@DrawableRes int i) {
        if (this.a() instanceof GlideRequestOptions) {
            f = ((GlideRequestOptions) this.a()).b(i);
        } else {
            f = ((GlideRequestOptions) (new GlideRequestOptions()).a(f)).b(i);
        }
        return this;
    }

    /**
     * Unlike the setters above, hands the options to the superclass as given, with no wrapping.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyOptions(@NonNull x1.e_2 options) {
        super.a(options);
        return this;
    }

    /**
     * This transform overload takes a k_2 and goes to the superclass a(k_2), not through the
     * options in f.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> transform(@NonNull k_2<?, ? super TranscodeType> transitionOptions) {
        super.a(transitionOptions);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> noTransition() {
        if (this.a() instanceof GlideRequestOptions) {
            f = ((GlideRequestOptions) this.a()).b();
        } else {
            f = ((GlideRequestOptions) (new GlideRequestOptions()).a(f)).b();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> overrideSize(int i, int i1) {
        if (this.a() instanceof GlideRequestOptions) {
            f = ((GlideRequestOptions) this.a()).a(i, i1);
        } else {
            f = ((GlideRequestOptions) (new GlideRequestOptions()).a(f)).a(i, i1);
        }
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 b(@Nullable x1.d_2 listener) {
        // Field i is set to null before a(listener) runs. Keep this order, since the reverse would
        // clear i after the listener call.
        i = null;
        a(listener);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a(@DrawableRes @Nullable @RawRes Integer integer) {
        // The cast holds only while the superclass returns this builder.
        return (GlideRequestBuilder) super.a(integer);
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a(@NonNull x1.e_2 options) {
        super.a(options);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a(@NonNull k_2 transitionOptions) {
        super.a(transitionOptions);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a(@Nullable x1.d_2 listener) {
        super.a(listener);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a(@Nullable Uri uri) {
        super.a(uri);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a(@Nullable File file) {
        super.a(file);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a(@Nullable String s) {
        // Stores the source in h and sets n directly, without the superclass method. The Object
        // overload below does the same.
        h = s;
        n = true;
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public i_2 a(@Nullable Object o) {
        h = o;
        n = true;
        return this;
    }

    @CheckResult
    @Override
    public i_2 clone() {
        return (GlideRequestBuilder) super.clone();
    }

}
