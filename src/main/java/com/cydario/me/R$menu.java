/*
 * Holds one menu id constant; the private constructor blocks outside instantiation.
 */
package com.cydario.me;

public final class R$menu {
    public static final int ucrop_menu_activity = 2131558401;

    private R$menu() {
    }
}
