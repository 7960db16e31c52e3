/*
 * Stand-in for Tencent LiteAV's TXBeautyManager (not served; native): keeps the beauty settings;
 * with no video there is nothing to apply them to.
 */
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int beautyStyle;
    private float beautyLevel;
    private float whitenessLevel;
    private float ruddyLevel;
    private float faceSlimLevel;
    private boolean sharpnessEnhancement;

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public void setRuddyLevel(float level) {
        ruddyLevel = level;
    }

    public void setFaceSlimLevel(float level) {
        faceSlimLevel = level;
    }

    public void enableSharpnessEnhancement(boolean enable) {
        sharpnessEnhancement = enable;
    }
}
