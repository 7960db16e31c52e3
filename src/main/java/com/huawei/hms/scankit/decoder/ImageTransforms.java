/*
 * Makes new grayscale bitmaps from a BinaryBitmap's pixel bytes. It can resize by a divisor,
 * either through the native LoadOpencvJNIUtil.imageResize or a pure-Java bilinear loop, and it can
 * rotate a quarter turn clockwise. Each result is rewrapped as a BinaryBitmap over an ImageSource2
 * over a PlanarLuminanceSource with the new width and height. A resize factor of exactly 1 returns
 * the input object itself.
 */
package com.huawei.hms.scankit.decoder;

import com.huawei.hms.scankit.util.LoadOpencvJNIUtil;

public class ImageTransforms {
    /**
     * Arguments come as (value, max, min), upper bound first; e.g. clamp(12, 9, 0) gives 9 and
     * clamp(-3, 9, 0) gives 0.
     */
    public static int clamp(int value, int max, int min) {
        if (value >= max) {
            return max;
        }
        return value <= min ? min : value;
    }

    public static BinaryBitmap resizeNative(boolean z, BinaryBitmap binaryBitmap, float f) {
        if (f == 1.0f) {
            return binaryBitmap;
        }
        int height = binaryBitmap.getHeight();
        int width = binaryBitmap.getWidth();
        // The factor divides the size, so f=2 turns 1920x1080 into 960x540 and f=0.5 doubles it;
        // the int cast truncates any fraction.
        int newWidth = (int) (width / f);
        int newHeight = (int) (height / f);
        byte[] resized = LoadOpencvJNIUtil.imageResize(binaryBitmap.getPixels(), height, width, newHeight, newWidth);
        BinaryBitmap binaryBitmap2 = new BinaryBitmap(new ImageSource2(new PlanarLuminanceSource(resized, newWidth, newHeight, 0, 0, newWidth, newHeight, false)));
        return binaryBitmap2;
    }

    public static BinaryBitmap resizeBilinear(BinaryBitmap binaryBitmap, float f) {
        if (f == 1.0f) {
            return binaryBitmap;
        }
        int height = binaryBitmap.getHeight();
        int width = binaryBitmap.getWidth();
        int newWidth = (int) (width / f);
        int newHeight = (int) (height / f);
        byte[] pixels = binaryBitmap.getPixels();
        int size = newWidth * newHeight;
        byte[] output = new byte[size];
        for (int index = 0; index < size; index++) {
            int x = clamp(index % newWidth, newWidth - 1, 0);
            int y = clamp(index / newWidth, newHeight - 1, 0);
            // Each output pixel samples the source at its own coordinates times f and blends the
            // four surrounding pixels by the fractional parts; with f=1.5 and x=1, srcX is 1.5,
            // left is 1 and dx is 0.5, so columns 1 and 2 weigh equally.
            double srcX = x * f;
            double srcY = y * f;
            double floorX = Math.floor(srcX);
            double floorY = Math.floor(srcY);
            double dx = srcX - floorX;
            double dy = srcY - floorY;
            int maxX = width - 1;
            int left = clamp((int) floorX, maxX, 0);
            int maxY = height - 1;
            int top = clamp((int) floorY, maxY, 0);
            int topOffset = top * width;
            int topLeft = pixels[topOffset + left] & 255;
            double weightLeft = 1.0d - dx;
            double weightTop = 1.0d - dy;
            int right = left + 1;
            // Neighbours past the last column or row are clamped back onto it, so edge pixels
            // repeat instead of indexing outside the array.
            int topRight = pixels[clamp(right, maxX, 0) + topOffset] & 255;
            int bottom = top + 1;
            double partial = (pixels[clamp(bottom, maxY, 0) * width + left] & 255) * weightLeft * dy
                    + (topRight * dx * weightTop + topLeft * weightLeft * weightTop);
            int bottomOffset = clamp(bottom, maxY, 0) * width;
            // The weighted sum is truncated, not rounded, before being stored as an unsigned byte.
            output[index] = (byte) ((int) ((pixels[clamp(right, maxX, 0) + bottomOffset] & 255) * dx * dy + partial) & 255);
        }
        BinaryBitmap binaryBitmap2 = new BinaryBitmap(new ImageSource2(new PlanarLuminanceSource(output, newWidth, newHeight, 0, 0, newWidth, newHeight, false)));
        return binaryBitmap2;
    }

    public static BinaryBitmap rotate90(BinaryBitmap binaryBitmap) {
        int width = binaryBitmap.getWidth();
        int height = binaryBitmap.getHeight();
        byte[] pixels = binaryBitmap.getPixels();
        byte[] rotated = new byte[width * height];
        for (int i = 0; i < height; i++) {
            for (int i2 = 0; i2 < width; i2++) {
                // Source row i, column i2 lands at row i2, column height-1-i of an image that is
                // height pixels wide, which is a clockwise turn: in a 3-wide, 2-tall image the
                // top-left pixel goes to index 1, the top-right of the 2-wide result.
                rotated[i2 * height + height - i - 1] = pixels[(i * width) + i2];
            }
        }
        BinaryBitmap binaryBitmap2 = new BinaryBitmap(new ImageSource2(new PlanarLuminanceSource(rotated, height, width, 0, 0, height, width, false)));
        return binaryBitmap2;
    }
}
