package app.image;

import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import e1.g_2;

import h1.i_2;

import o1.o_2;

/**
 * 覆盖父类方法并返回本类型，便于链式调用
 */
public final class GlideRequestOptions extends x1.e_2 implements Cloneable {

    /**
     * Each override here calls the matching superclass method and casts the result back, so
     * chained calls keep this type. Every cast holds only while the superclass returns an instance
     * of this class.
     */
    @CheckResult
    @NonNull
    public final GlideRequestOptions centerInside() {
        // Unlike the other overrides, this one goes through this.a with DownsampleStrategy.a, a
        // new o_2 and true, rather than a superclass method.
        return (GlideRequestOptions) this.a(DownsampleStrategy.a, new o_2(), true);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions d(@DrawableRes int i) {
        return (GlideRequestOptions) super.d(i);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@DrawableRes int i) {
        return (GlideRequestOptions) super.a(i);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions a(@NonNull i_2 i) {
        return (GlideRequestOptions) super.a(i);
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions b(@DrawableRes int i) {
        return (GlideRequestOptions) super.b(i);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions a(@NonNull x1.e_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @CheckResult
    @NonNull
    public final GlideRequestOptions a(int i, int i1) {
        return (GlideRequestOptions) super.a(i, i1);
    }

    /**
     * Declared to return x1.e_2 but still cast, so a result of another type fails here instead of
     * later in the chain.
     */
    @CheckResult
    @NonNull
    @Override
    public x1.e_2 h() {
        return (GlideRequestOptions) super.h();
    }

    @CheckResult
    @NonNull
    @Override
    public x1.e_2 g() {
        return (GlideRequestOptions) super.g();
    }

    @CheckResult
    @NonNull
    @Override
    public x1.e_2 f() {
        return (GlideRequestOptions) super.f();
    }

    @CheckResult
    @NonNull
    @Override
    public x1.e_2 c() {
        return (GlideRequestOptions) super.c();
    }

    @CheckResult
    @NonNull
    @Override
    public x1.e_2 a(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    /**
     * The annotation limits the value to the range 0 to 1.
     */
    @CheckResult
    @NonNull
    @Override
    public x1.e_2 a(@FloatRange(from = 0.0D, to = 1.0D) float f) {
        return (GlideRequestOptions) super.a(f);
    }

    @CheckResult
    @NonNull
    @Override
    public x1.e_2 b(boolean z) {
        return (GlideRequestOptions) super.b(z);
    }

    @CheckResult
    @NonNull
    @Override
    public x1.e_2 a(boolean z) {
        return (GlideRequestOptions) super.a(z);
    }

    @CheckResult
    @Override
    public x1.e_2 clone() {
        return (GlideRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public x1.e_2 a(@NonNull Priority priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public x1.e_2 a(@NonNull g_2 key) {
        // Goes through the two-argument a(key, true) instead of the superclass single-argument
        // method.
        return (GlideRequestOptions) this.a(key, true);
    }

    @CheckResult
    @NonNull
    @Override
    public x1.e_2 a(@NonNull e1.c_2 option, @NonNull Object value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public x1.e_2 a(@NonNull Class classTemp) {
        return (GlideRequestOptions) super.a(classTemp);
    }

    @CheckResult
    @NonNull
    @Override
    public x1.e_2 a(@NonNull e1.b_2 key) {
        return (GlideRequestOptions) super.a(key);
    }

    @NonNull
    @Override
    public x1.e_2 e() {
        super.t = true;
        return this;
    }

    @NonNull
    @Override
    public x1.e_2 a() {
        return (GlideRequestOptions) super.a();
    }

}
