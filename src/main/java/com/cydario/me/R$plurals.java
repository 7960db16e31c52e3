/*
 * Holds one plurals resource id; the private constructor blocks outside instances.
 */
package com.cydario.me;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689472;

    private R$plurals() {
    }
}
