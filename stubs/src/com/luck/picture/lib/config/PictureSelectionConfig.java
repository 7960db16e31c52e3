/*
 * Stand-in for PictureSelector (not served): the picker's process-wide settings that the app reads
 * and sets: its look (null until set) and its image loader.
 */
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.style.PictureSelectorStyle;

public final class PictureSelectionConfig {
    public static PictureSelectorStyle selectorStyle;
    public static ImageEngine imageEngine;

    private PictureSelectionConfig() {
    }
}
