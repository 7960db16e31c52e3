/*
 * Stand-in for com.tencent.open.utils.k_2, a short-named (R8) helper of the QQ open SDK (not served):
 * i(text) gives the text's UTF-8 bytes.
 */
package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

public final class k_2 {
    private k_2() {
    }

    public static byte[] i(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
