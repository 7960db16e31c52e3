/*
 * Abstract base for grayscale image sources: it keeps a fixed width and height, leaves row, matrix
 * and cropTo access to subclasses, and toString renders the rows as a character picture.
 */
package com.huawei.hms.scankit.decoder;

public abstract class LuminanceSource {
    private final int height;
    private final int width;

    public abstract LuminanceSource cropTo(int left, int top, int cropWidth, int cropHeight);

    public abstract byte[] getMatrix();

    public abstract byte[] getRow(int y, byte[] row);

    public LuminanceSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The base version refuses every crop, so cropping works only where a subclass overrides this.
     */
    public LuminanceSource crop(int left, int top, int cropWidth, int cropHeight) {
        throw new UnsupportedOperationException("This luminance source does not support cropping.");
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    @Override
    public final String toString() {
        int i = this.width;
        byte[] row = new byte[i];
        // Capacity allows one extra character per row for the newline, and the row buffer is
        // handed back to getRow each time so it can be reused.
        StringBuilder sb = new StringBuilder((i + 1) * this.height);
        for (int y = 0; y < this.height; y++) {
            row = getRow(y, row);
            for (int x = 0; x < this.width; x++) {
                int luminance = row[x] & 255;
                // Brightness buckets: below 64 prints '#', below 128 '+', below 192 '.', and
                // anything brighter a space; e.g. 100 prints '+'.
                sb.append(luminance < 64 ? '#' : luminance < 128 ? '+' : luminance < 192 ? '.' : ' ');
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
