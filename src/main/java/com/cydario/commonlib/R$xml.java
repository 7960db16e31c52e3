/*
 * Holds two XML resource ids as static constants in a class that cannot be instantiated.
 */
package com.cydario.commonlib;

public final class R$xml {
    public static int filepaths = 2132148226;
    public static int select_filepaths = 2132148229;

    private R$xml() {
    }
}
