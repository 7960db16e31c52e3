/*
 * Names a key-value cache that maps string keys to Bitmap values.
 */
package com.lorradex.dm;

import android.graphics.Bitmap;

public interface BitmapCache extends KeyValueCache<String, Bitmap> {
}
