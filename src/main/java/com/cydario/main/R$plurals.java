/*
 * Holds the single plural-string resource id, read through Resources.getQuantityString.
 */
package com.cydario.main;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689472;

    private R$plurals() {
    }
}
