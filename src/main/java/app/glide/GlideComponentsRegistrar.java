/*
 * Glide module whose registration depends on the variant fixed at construction. Variant 0 passes a
 * new OkHttpLoaderFactory to registry.l. Any other value builds WebP and bitmap decoders and
 * passes each one to registry.h with a source type, a result type and a label. All these decoders
 * share the display metrics and the two pools taken from the Glide instance.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;

import java.io.InputStream;
import java.nio.ByteBuffer;

import module.LibraryModule;

import pool.ArrayPool;
import pool.BitmapPool;

import webp.AnimatedBitmapDecoder;
import webp.BitmapResourceDecoder;
import webp.ByteBufferWebpDecoder;
import webp.StreamWebpDecoder;
import webp.WebpBitmapDecoder;
import webp.WebpDownsampler;

public final class GlideComponentsRegistrar extends LibraryModule {
    /**
     * Only 0 selects the OkHttp branch; every other value takes the decoder branch.
     */
    public final int variant;

    public GlideComponentsRegistrar(int variant) {
        this.variant = variant;
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        switch (variant) {
            case 0:
                registry.l(new OkHttpLoaderFactory());
                break;
            default:
                Resources resources;
                BitmapPool bitmapPool;
                ArrayPool byteArrayPool;
                // One WebpDownsampler feeds both the ByteBuffer and the InputStream bitmap
                // decoders. resources is captured here because the BitmapDrawable decoders below
                // need it.
                WebpDownsampler bitmapFactory = new WebpDownsampler(
                        registry.e(), (resources = context.getResources()).getDisplayMetrics(), (bitmapPool = glide.b), (byteArrayPool = glide.e));
                AnimatedBitmapDecoder bitmapDecoder = new AnimatedBitmapDecoder(byteArrayPool, bitmapPool);
                WebpBitmapDecoder bitmapFrameDecoder = new WebpBitmapDecoder(bitmapFactory, 2);
                BitmapResourceDecoder inputStreamBitmapDecoder = new BitmapResourceDecoder(0, bitmapFactory, byteArrayPool);
                ByteBufferWebpDecoder byteBufferWebpDecoder = new ByteBufferWebpDecoder(context, byteArrayPool, bitmapPool);
                // ByteBuffer and InputStream each get a Bitmap decoder here. The same two decoders
                // are then wrapped with resources to give BitmapDrawable results.
                registry.h(bitmapFrameDecoder, ByteBuffer.class, Bitmap.class, "Bitmap");
                registry.h(inputStreamBitmapDecoder, InputStream.class, Bitmap.class, "Bitmap");
                registry.h(new BitmapResourceDecoder(resources, bitmapFrameDecoder), ByteBuffer.class, BitmapDrawable.class, "BitmapDrawable");
                registry.h(new BitmapResourceDecoder(resources, inputStreamBitmapDecoder), InputStream.class, BitmapDrawable.class, "BitmapDrawable");
                registry.h(new WebpBitmapDecoder(bitmapDecoder, 0), ByteBuffer.class, Bitmap.class, "Bitmap");
                registry.h(new WebpBitmapDecoder(bitmapDecoder, 1), InputStream.class, Bitmap.class, "Bitmap");
                registry.h(byteBufferWebpDecoder, ByteBuffer.class, WebpDrawable.class, "legacy_prepend_all");
                // The InputStream WebpDrawable decoder is built over the ByteBuffer one together
                // with the array pool.
                registry.h(new StreamWebpDecoder(byteBufferWebpDecoder, byteArrayPool), InputStream.class, WebpDrawable.class, "legacy_prepend_all");
                registry.i(new com.bumptech.glide.a_2(2));
                break;
        }
    }
}
