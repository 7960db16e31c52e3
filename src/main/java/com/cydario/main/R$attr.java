/*
 * Holds static integer IDs for custom attributes, such as colors, text size, image size, line
 * height and values with a unit; callers read the fields directly.
 */
package com.cydario.main;

public final class R$attr {
    /**
     * The private constructor blocks instantiation, so the class only groups static fields.
     */
    private R$attr() {}

    public static int bigValue = 0x7f040079;
    public static int equal = 0x7f0401a9;
    public static int icon = 0x7f040227;
    public static int imageLow = 0x7f040233;
    public static int imageheight = 0x7f04023c;
    public static int imagewidth = 0x7f04023d;
    public static int inColor = 0x7f04023f;
    public static int lineHeight = 0x7f0402dd;
    public static int menu_title = 0x7f040335;
    public static int outColor = 0x7f04038a;
    public static int smallValue = 0x7f040455;
    public static int textColor = 0x7f040525;
    public static int textSize = 0x7f040537;
    public static int unit = 0x7f04059e;
}
