/*
 * Integer identifiers for two string resources; the class cannot be instantiated.
 */
package com.cydario.haiou;

public final class R$string {
    public static int launch_go_to = 2131952181;
    public static int open_black_rank = 2131952478;

    private R$string() {
    }
}
