/*
 * Describes the PasswordView attribute set as an array of attribute ids plus one index constant
 * per entry. The styled attributes obtained with this array come back in the same order.
 */
package com.cydario.me;

public final class R$styleable {

    /** Attribute ids of PasswordView; the PasswordView_* fields are offsets into this array. */
    public static int[] PasswordView = {
            2130968694, 2130968695, 2130968696, 2130969483, 2130969484, 2130969500, 2130969501, 2130969502
    };

    /**
     * The eight offsets run from 0 to 7 in the array's order, so PasswordView_passwordRadius, 7,
     * points at the last id. If the array is reordered without renumbering these, the wrong
     * attribute is read.
     */
    public static int PasswordView_bgColor=0;

    public static int PasswordView_bgCorner=1;

    public static int PasswordView_bgSize=2;

    public static int PasswordView_outRingColor=3;

    public static int PasswordView_outRingLineSize=4;

    public static int PasswordView_passwordColor=5;

    public static int PasswordView_passwordNumber=6;

    public static int PasswordView_passwordRadius=7;

    private R$styleable() {}
}
