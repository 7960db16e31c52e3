/*
 * Stand-in for com.loc.v0_2, a short-named (R8) file helper of the AMap location SDK (not served):
 * j(path, content) writes the text to the file (UTF-8), replacing it.
 */
package com.loc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class v0_2 {
    private v0_2() {
    }

    public static void j(String path, String content) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            u_2.h(e, "v0_2", "j");
        }
    }
}
