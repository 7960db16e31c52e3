/*
 * Stand-in for the Pangle (CSJ) ads SDK's TTAdConstant (not served).
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int TITLE_BAR_THEME_LIGHT = 0;
    int TITLE_BAR_THEME_DARK = 1;
    int NETWORK_STATE_WIFI = 4;
    int HORIZONTAL = 2;
    int VERTICAL = 1;

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
