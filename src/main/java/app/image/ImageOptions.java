/*
 * Narrows the return type of each inherited option setter of e_2 to ImageOptions, so chained calls
 * keep this type. Every override passes its arguments unchanged to the same method on e_2 and
 * casts the result. O is the exception: it runs the inherited call and returns this.
 * ImageRequestManager.s turns a plain e_2 into this type by applying it onto a fresh ImageOptions
 * through a.
 */
package app.image;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import e.b.a.m.h_2;
import e.b.a.q.e_2;

/**
 * The casts below succeed only while the inherited call returns an ImageOptions at run time; any
 * other e_2 result would throw ClassCastException.
 */
public final class ImageOptions extends e_2 implements Cloneable {

    @CheckResult
    @NonNull
    @Override
    public ImageOptions P() {
        return (ImageOptions) super.P();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions Q() {
        return (ImageOptions) super.Q();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions R() {
        return (ImageOptions) super.R();
    }

    @NonNull
    @Override
    public ImageOptions O() {
        // Unlike the setters, this ignores the inherited result and returns this instance, so no
        // cast is needed.
        super.O();
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions U(int overrideWidth, int overrideHeight) {
        // Both sizes go to e_2 unchanged; this override adds no check of its own.
        return (ImageOptions) super.U(overrideWidth, overrideHeight);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions V(@DrawableRes int drawableRes) {
        return (ImageOptions) super.V(drawableRes);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions W(@NonNull Priority priority) {
        return (ImageOptions) super.W(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> ImageOptions b0(@NonNull e.b.a.m.d_2<Y> option, @NonNull Y value) {
        return (ImageOptions) super.b0(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions c0(@NonNull e.b.a.m.c_2 signature) {
        return (ImageOptions) super.c0(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions d0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // FloatRange only lets lint flag values outside 0 to 1; nothing in this override clamps
        // them at run time.
        return (ImageOptions) super.d0(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions e0(boolean skipMemoryCache) {
        return (ImageOptions) super.e0(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions f0(@NonNull h_2<Bitmap> transformation) {
        return (ImageOptions) super.f0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions j0(boolean isTransformationRequired) {
        return (ImageOptions) super.j0(isTransformationRequired);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions a(@NonNull e.b.a.q.a<?> o) {
        return (ImageOptions) super.a(o);
    }

    @NonNull
    @Override
    public ImageOptions b() {
        return (ImageOptions) super.b();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions c() {
        return (ImageOptions) super.c();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions d() {
        return (ImageOptions) super.d();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions e() {
        return (ImageOptions) super.e();
    }

    @CheckResult
    @Override
    public ImageOptions clone() {
        // Returns the inherited copy typed as ImageOptions; as with the setters, the cast fails if
        // e_2 hands back another type.
        return (ImageOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions g(@NonNull Class<?> decodeClass) {
        return (ImageOptions) super.g(decodeClass);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions h(@NonNull e.b.a.m.j.h_2 diskCacheStrategy) {
        return (ImageOptions) super.h(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions i() {
        // Takes no argument and forwards straight to e_2, keeping the ImageOptions type for
        // chaining.
        return (ImageOptions) super.i();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions j(@NonNull DownsampleStrategy strategy) {
        return (ImageOptions) super.j(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageOptions k(@DrawableRes int resourceId) {
        // DrawableRes marks the int as a drawable resource id, but only for lint checks.
        return (ImageOptions) super.k(resourceId);
    }
}
