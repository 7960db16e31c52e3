/*
 * Holds one loaded image either as encoded bytes or as a decoded Bitmap, with a size supplied by
 * the caller. getBytes converts a Bitmap-only image to bytes on first request and caches the
 * result in the bytes field.
 */
package com.lorradex.image;

import android.graphics.Bitmap;

import com.lorradex.meta.ClassInfo;
import com.lorradex.util.BitmapUtil;
import com.lorradex.util.Logger2;

import java.util.List;
import java.util.Map;

@ClassInfo({0, 1, 591, 39})
public class ImageData {
    public byte[] bytes;
    public Bitmap bitmap = null;

    public int size;

    public List<Object> tags = null;
    public Map<String,String> headers = null;

    public ImageData(byte[] bytes,int size) {
        this.bytes = bytes;
        this.size = size;
    }

    public int getSize() {
        return size;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean hasContent(){
        if(bitmap != null)return true;
        return bytes != null && bytes.length > 0;
    }

    public ImageData(Bitmap bitmap,int size) {
        this.bitmap = bitmap;
        this.size = size;
    }

    public boolean isGif() {
        // Only the raw bytes are checked, so an image held only as a Bitmap is never reported as
        // GIF.
        return bytes != null && bytes.length >= 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F';
    }

    public byte[] getBytes() {
        try {
            if (bytes == null) bytes = BitmapUtil.toBytes(bitmap);
        } catch (OutOfMemoryError e) {
            Logger2.log(e);
        }
        return bytes;
    }
}
