/*
 * Stand-in for PictureSelector (not served): the kinds of media a picker can choose.
 */
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    private SelectMimeType() {
    }

    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}
