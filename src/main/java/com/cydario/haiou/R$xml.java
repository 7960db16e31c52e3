/*
 * Integer identifiers for two XML resources; the private constructor keeps the class from being
 * instantiated.
 */
package com.cydario.haiou;

public final class R$xml {
    public static int file_paths = 2132148225;
    public static int network_security_config = 2132148227;

    private R$xml() {
    }
}
