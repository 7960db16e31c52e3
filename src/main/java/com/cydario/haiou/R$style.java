/*
 * Integer identifiers for three style resources, read statically; the private constructor prevents
 * instances.
 */
package com.cydario.haiou;

public final class R$style {

    public static int AppTheme = 2132017166;
    public static int BaseThemeCompat = 2132017445;
    public static int SplashTheme = 2132017627;

    private R$style() {
    }
}
