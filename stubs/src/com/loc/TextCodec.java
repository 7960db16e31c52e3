/*
 * Stand-in for com.loc.TextCodec, the AMap location SDK's decoder of its hidden strings (internal;
 * not served). The stand-in decodes nothing: hidden strings stay hidden, so decode answers the text
 * as given.
 */
package com.loc;

public final class TextCodec {
    private TextCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
