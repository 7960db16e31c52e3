/*
 * Integer identifiers for drawable resources, one static field per name. The fields are public and
 * non-final, so each read fetches the current value, and the private constructor prevents
 * instances.
 */
package com.cydario.haiou;

public final class R$drawable {
    public static int shape_drawble_round = 2131231699;
    public static int shape_invite_bg4 = 2131231712;
    public static int shape_invite_dialog_bg = 2131231714;
    public static int shape_invite_dialog_bg2 = 2131231715;
    public static int splash_backgroud = 2131231787;
    public static int them_bg_drawable_12 = 2131231805;
    public static int white_bg_drawable_12 = 2131232044;
    public static int white_bg_drawable_16 = 2131232045;

    private R$drawable() {
    }
}
