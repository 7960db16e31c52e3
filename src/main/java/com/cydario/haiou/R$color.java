/*
 * Integer identifiers for colors, one static field per name; the private constructor blocks
 * instances, and the non-final fields are read at runtime.
 */
package com.cydario.haiou;

public final class R$color {

    public static int colorAccent = 2131099715;
    public static int colorPrimary = 2131099716;
    public static int colorPrimaryDark = 2131099717;
    public static int color_b0845f = 2131099758;
    public static int color_bc946d = 2131099761;
    public static int color_f5d7a2 = 2131099798;
    public static int color_f9cd86 = 2131099804;

    private R$color() {
    }
}
