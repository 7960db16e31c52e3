/*
 * Holds the integer resource ID of one menu, referenced by constant name.
 */
package com.cydario.commonlib;

public final class R$menu {
    public static final int ucrop_menu_activity = 2131558401;

    private R$menu() {
    }
}
