/*
 * Holds integer identifiers of two array resources as constants.
 */
package com.cydario.me;

public final class R$array {
    public static final int cancel_account = 2130903042;
    public static final int cancel_account2 = 2130903043;

    private R$array() {
    }
}
