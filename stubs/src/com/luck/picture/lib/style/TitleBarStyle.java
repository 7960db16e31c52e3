/*
 * Stand-in for PictureSelector (not served): the picker title bar's text colour (0 = not set).
 */
package com.luck.picture.lib.style;

public class TitleBarStyle {
    private int titleTextColor;

    public int getTitleTextColor() {
        return titleTextColor;
    }
}
