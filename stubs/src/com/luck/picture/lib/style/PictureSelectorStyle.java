/*
 * Stand-in for PictureSelector (not served): the picker's look: its main screen and its title bar.
 */
package com.luck.picture.lib.style;

public class PictureSelectorStyle {
    private SelectMainStyle selectMainStyle = new SelectMainStyle();
    private TitleBarStyle titleBarStyle = new TitleBarStyle();

    public SelectMainStyle getSelectMainStyle() {
        return selectMainStyle;
    }

    public TitleBarStyle getTitleBarStyle() {
        return titleBarStyle;
    }
}
