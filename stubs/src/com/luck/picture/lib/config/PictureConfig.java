/*
 * Stand-in for PictureSelector (not served): the request codes of the picker and camera, and the
 * Intent extra that carries the chosen media back.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int REQUEST_CAMERA = 909;
    /** ArrayList<LocalMedia> of the chosen media in a result Intent */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
