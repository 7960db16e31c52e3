/*
 * Stand-in for com.xiaomi.push.x_2, a short-named (R8) IO helper of the Xiaomi push SDK (not served):
 * a(closeable) closes it quietly.
 */
package com.xiaomi.push;

import java.io.Closeable;
import java.io.IOException;

public final class x_2 {
    private x_2() {
    }

    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
