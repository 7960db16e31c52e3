/*
 * Two drawable resource ids, held as static ints and set in the static block.
 */
package com.talbefen.messaging;

public final class R$drawable {

    public static int mess_shap_red_bg;
    public static int mess_shape_dot_drawable;

    private R$drawable() {
    }

    static {
        mess_shap_red_bg = 2131231412;
        mess_shape_dot_drawable = 2131231413;
    }
}
