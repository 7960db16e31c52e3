/*
 * Single-method hook that maps one bitmap to another.
 */
package com.lorradex.dm;

import android.graphics.Bitmap;

public interface BitmapConverter {
    Bitmap coverterTo(Bitmap bitmap);
}
