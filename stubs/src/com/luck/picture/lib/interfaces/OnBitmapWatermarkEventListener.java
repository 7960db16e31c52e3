/*
 * Stand-in for PictureSelector (not served): adds a watermark to a chosen image; answers the
 * watermarked file's path.
 */
package com.luck.picture.lib.interfaces;

import android.content.Context;

public interface OnBitmapWatermarkEventListener {
    void onAddBitmapWatermark(Context context, String srcPath, String mimeType, OnKeyValueResultCallbackListener call);
}
