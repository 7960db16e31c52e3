/*
 * Holds the integer resource ID of one plural string, referenced by name.
 */
package com.cydario.commonlib;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131689472;

    private R$plurals() {
    }
}
