/*
 * Holds the integer identifiers of this module's two style resources as plain static ints.
 */
package com.cydario.me;

public final class R$style {

    public static int AppTheme=2132017166;

    public static int BottomTabTextStyle=2132017448;

    private R$style() {}
}
