/*
 * Wraps the request builder g_2 so that every chained call returns ImageRequest<TranscodeType>
 * instead of the base type. Most overrides forward to the g_2 method of the same name and cast the
 * result. noTransition exposes the inherited i under another name, and O runs the inherited call
 * and then returns this. ImageRequestManager.a creates these objects, and its load helpers cast
 * what h_2 returns to this type. The casts are unchecked over the generic parameter, so at run
 * time they confirm only the raw class.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import e.b.a.g_2;
import e.b.a.h_2;

import java.io.File;

/**
 * Generic in the type the load produces: Drawable, Bitmap or GifDrawable in the helpers of
 * ImageRequestManager.
 */
public class ImageRequest<TranscodeType> extends g_2<TranscodeType> implements Cloneable {

    /**
     * All four arguments go unchanged to g_2; ImageRequestManager.a passes its fields a and b in
     * the glide and context slots, and itself as requestManager.
     */
    public ImageRequest(@NonNull e.b.a.c_2 glide, @NonNull h_2 requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<TranscodeType> k0(@Nullable e.b.a.q.d_2<TranscodeType> requestListener) {
        return (ImageRequest<TranscodeType>) super.k0(requestListener);
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<TranscodeType> a(@NonNull e.b.a.q.a<?> o) {
        // Accepts any e.b.a.q.a subtype, ImageOptions included, and keeps the ImageRequest type
        // for further chaining.
        return (ImageRequest<TranscodeType>) super.a(o);
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<TranscodeType> c() {
        return (ImageRequest<TranscodeType>) super.c();
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<TranscodeType> d() {
        return (ImageRequest<TranscodeType>) super.d();
    }

    @CheckResult
    @Override
    public ImageRequest<TranscodeType> clone() {
        // The copy comes from g_2.clone and is cast back; like the other casts, this checks only
        // the raw ImageRequest class.
        return (ImageRequest<TranscodeType>) super.clone();
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<TranscodeType> g(@NonNull Class<?> transcodeClass) {
        // The parameter is a Class<?>, not tied to TranscodeType, yet the result still carries
        // TranscodeType.
        return (ImageRequest<TranscodeType>) super.g(transcodeClass);
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<TranscodeType> h(@NonNull e.b.a.m.j.h_2 diskCacheStrategy) {
        return (ImageRequest<TranscodeType>) super.h(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> noTransition() {
        // Forwards to the inherited i; i itself is not overridden here, so calling i directly
        // keeps whatever return type g_2 declares.
        return (ImageRequest<TranscodeType>) super.i();
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<TranscodeType> j(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ImageRequest<TranscodeType>) super.j(downsampleStrategy);
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<TranscodeType> k(@DrawableRes int resourceId) {
        return (ImageRequest<TranscodeType>) super.k(resourceId);
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<TranscodeType> x0(@Nullable Drawable drawable) {
        // x0 through C0 each take one source value (a Drawable, Uri, File, resource id, any Object
        // or a String) and forward it unchanged; each accepts null.
        return (ImageRequest<TranscodeType>) super.x0(drawable);
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<TranscodeType> y0(@Nullable Uri uri) {
        return (ImageRequest<TranscodeType>) super.y0(uri);
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<TranscodeType> z0(@Nullable File file) {
        return (ImageRequest<TranscodeType>) super.z0(file);
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<TranscodeType> A0(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // The Integer is boxed and may be null; DrawableRes and RawRes let lint accept either kind
        // of resource id.
        return (ImageRequest<TranscodeType>) super.A0(resourceId);
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<TranscodeType> B0(@Nullable Object model) {
        return (ImageRequest<TranscodeType>) super.B0(model);
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<TranscodeType> C0(@Nullable String string) {
        return (ImageRequest<TranscodeType>) super.C0(string);
    }

    @NonNull
    @Override
    public ImageRequest<TranscodeType> O() {
        super.O();
        // Discards the inherited result and returns this, so the chain stays on this same object.
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<TranscodeType> P() {
        return (ImageRequest<TranscodeType>) super.P();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<TranscodeType> Q() {
        return (ImageRequest<TranscodeType>) super.Q();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<TranscodeType> R() {
        return (ImageRequest<TranscodeType>) super.R();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<TranscodeType> U(int overrideWidth, int overrideHeight) {
        return (ImageRequest<TranscodeType>) super.U(overrideWidth, overrideHeight);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<TranscodeType> V(@DrawableRes int drawableRes) {
        return (ImageRequest<TranscodeType>) super.V(drawableRes);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<TranscodeType> W(@NonNull Priority priority) {
        return (ImageRequest<TranscodeType>) super.W(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> ImageRequest<TranscodeType> b0(@NonNull e.b.a.m.d_2<Y> option, @NonNull Y value) {
        return (ImageRequest<TranscodeType>) super.b0(option, value);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<TranscodeType> c0(@NonNull e.b.a.m.c_2 signature) {
        return (ImageRequest<TranscodeType>) super.c0(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<TranscodeType> d0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // As in ImageOptions, FloatRange is a lint hint only; this override does no clamping to 0
        // to 1.
        return (ImageRequest<TranscodeType>) super.d0(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<TranscodeType> e0(boolean skipMemoryCache) {
        return (ImageRequest<TranscodeType>) super.e0(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<TranscodeType> F0(@Nullable g_2<TranscodeType> thumbnailRequest) {
        // Takes a base g_2 rather than an ImageRequest, so a thumbnail built without this wrapper
        // is accepted too, as is null.
        return (ImageRequest<TranscodeType>) super.F0(thumbnailRequest);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<TranscodeType> f0(@NonNull e.b.a.m.h_2<Bitmap> transformation) {
        return (ImageRequest<TranscodeType>) super.f0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<TranscodeType> j0(boolean isTransformationRequired) {
        // Like the other setters, this returns the cast result so that further settings can be
        // chained.
        return (ImageRequest<TranscodeType>) super.j0(isTransformationRequired);
    }
}
