/*
 * Subclasses the request manager h_2 so the requests it builds through a are ImageRequest objects
 * and the options it passes on in s are ImageOptions. a builds an ImageRequest directly from the
 * inherited fields a and b. The typed load helpers cast what h_2 returns. s wraps foreign options
 * before handing them on.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import e.b.a.h_2;
import e.b.a.n.l;
import e.b.a.n.q;
import e.b.a.q.e_2;

import java.io.File;

public class ImageRequestManager extends h_2 {
    public ImageRequestManager(@NonNull e.b.a.c_2 glide, @NonNull l lifecycle, @NonNull q requestTracker, @NonNull Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @CheckResult
    @NonNull
    public ImageRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        // loadDrawable, loadUri and loadModel give new names to h_2's i, j and m, which stay
        // inherited; k, l and n are overridden under their own names.
        return (ImageRequest<Drawable>) super.i(drawable);
    }

    @CheckResult
    @NonNull
    public ImageRequest<Drawable> loadUri(@Nullable Uri uri) {
        return (ImageRequest<Drawable>) super.j(uri);
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<Drawable> k(@Nullable File file) {
        return (ImageRequest<Drawable>) super.k(file);
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<Drawable> l(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequest<Drawable>) super.l(resourceId);
    }

    @CheckResult
    @NonNull
    public ImageRequest<Drawable> loadModel(@Nullable Object model) {
        return (ImageRequest<Drawable>) super.m(model);
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<Drawable> n(@Nullable String string) {
        return (ImageRequest<Drawable>) super.n(string);
    }

    @Override
    public void s(@NonNull e_2 options) {
        // An e_2 that is not yet an ImageOptions is applied onto a fresh one, as new
        // ImageOptions().a(options), so both branches hand h_2 an ImageOptions.
        if (options instanceof ImageOptions) {
            super.s(options);
        } else {
            super.s(new ImageOptions().a(options));
        }
    }

    @CheckResult
    @Override
    @NonNull
    public <ResourceType> ImageRequest<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // The inherited fields a and b fill the glide and context slots, and this manager fills
        // requestManager, matching the ImageRequest constructor's order.
        return new ImageRequest<>(
                a, this, resourceClass, b
        );
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<Bitmap> b() {
        return (ImageRequest<Bitmap>) super.b();
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<Drawable> c() {
        return (ImageRequest<Drawable>) super.c();
    }

    @CheckResult
    @Override
    @NonNull
    public ImageRequest<GifDrawable> d() {
        return (ImageRequest<GifDrawable>) super.d();
    }
}
