/*
 * Stand-in for PictureSelector (not served): what kind of path a media path is.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    /** A content:// uri. */
    public static boolean isContent(String url) {
        return url != null && url.startsWith("content://");
    }

    /** An http(s) address. */
    public static boolean isHasHttp(String path) {
        return path != null && path.startsWith("http");
    }
}
