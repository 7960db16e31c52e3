package com.lorradex.dm;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * One image load: address, target size, scale type, bitmap config and cache keys, and its cancel; as RequestWrapper carries it.
 */
public interface ImageRequest {
    boolean cancelRequest();
    Bitmap.Config getBitmapConfig();
    int getHeight();
    String getMemoryCacheKey();
    String getRawCacheKey();
    ImageView.ScaleType getScaleType();
    String getUrl();
    int getWidth();
}
