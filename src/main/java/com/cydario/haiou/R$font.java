/*
 * Holds the integer identifier of one font resource; the class cannot be instantiated.
 */
package com.cydario.haiou;

public final class R$font {
    public static int b_share_text = 2131296256;

    private R$font() {
    }
}
