/*
 * Stand-in for Huawei scan kit's LoadOpencvJNIUtil (not served; native OpenCV): resizes a luminance
 * image (one byte per pixel, row by row) bilinearly, sampling at pixel centres as OpenCV's
 * INTER_LINEAR does.
 */
package com.huawei.hms.scankit.util;

public final class LoadOpencvJNIUtil {
    private LoadOpencvJNIUtil() {
    }

    public static byte[] imageResize(byte[] pixels, int height, int width, int newHeight, int newWidth) {
        byte[] out = new byte[newWidth * newHeight];
        float sx = (float) width / newWidth;
        float sy = (float) height / newHeight;
        for (int y = 0; y < newHeight; y++) {
            float fy = Math.max(0f, (y + 0.5f) * sy - 0.5f);
            int y0 = Math.min((int) fy, height - 1);
            int y1 = Math.min(y0 + 1, height - 1);
            float wy = fy - y0;
            for (int x = 0; x < newWidth; x++) {
                float fx = Math.max(0f, (x + 0.5f) * sx - 0.5f);
                int x0 = Math.min((int) fx, width - 1);
                int x1 = Math.min(x0 + 1, width - 1);
                float wx = fx - x0;
                float top = (pixels[y0 * width + x0] & 0xff) * (1 - wx) + (pixels[y0 * width + x1] & 0xff) * wx;
                float bottom = (pixels[y1 * width + x0] & 0xff) * (1 - wx) + (pixels[y1 * width + x1] & 0xff) * wx;
                out[y * newWidth + x] = (byte) Math.round(top * (1 - wy) + bottom * wy);
            }
        }
        return out;
    }
}
