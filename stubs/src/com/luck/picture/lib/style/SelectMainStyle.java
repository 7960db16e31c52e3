/*
 * Stand-in for PictureSelector (not served): the picker main screen's status bar (0 = not set).
 */
package com.luck.picture.lib.style;

public class SelectMainStyle {
    private int statusBarColor;
    private boolean isDarkStatusBarBlack;

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public boolean isDarkStatusBarBlack() {
        return isDarkStatusBarBlack;
    }
}
