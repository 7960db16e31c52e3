/*
 * Holds static integer IDs for open and close animations at each of four corners; callers read the
 * fields directly and never create an instance.
 */
package com.cydario.main;

/**
 * 动画效果
 *
 */
public final class R$anim {
    private R$anim() {}

    public static int close_bottom_left = 0x7f010029;
    public static int close_bottom_right = 0x7f01002a;
    public static int close_top_left = 0x7f01002b;
    public static int close_top_right = 0x7f01002c;
    public static int open_bottom_left = 0x7f01005c;
    public static int open_bottom_right = 0x7f01005d;
    public static int open_top_left = 0x7f01005e;
    public static int open_top_right = 0x7f01005f;
}
