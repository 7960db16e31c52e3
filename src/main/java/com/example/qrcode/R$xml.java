/*
 * Holds fixed int identifiers for named xml entries as compile-time constants that javac inlines
 * into callers. It is final with a private constructor, and its values rise strictly.
 */
package com.example.qrcode;

public final class R$xml {
    public static final int file_paths = 2132017152;
    public static final int filepaths = 2132017153;
    public static final int pic_filepaths = 2132017155;
    public static final int standalone_badge = 2132017157;
    public static final int standalone_badge_gravity_bottom_end = 2132017158;
    public static final int standalone_badge_gravity_bottom_start = 2132017159;
    public static final int standalone_badge_gravity_top_start = 2132017160;
    public static final int standalone_badge_offset = 2132017161;
    private R$xml() {
    }
}
