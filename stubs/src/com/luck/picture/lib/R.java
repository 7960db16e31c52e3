/*
 * Stand-in for PictureSelector's R (not served): the library's string that the app shows, from the
 * app's resources (src/main/res/values/stubs.xml).
 */
package com.luck.picture.lib;

public final class R {
    private R() {
    }

    public static final class string extends com.cydario.haiou.R.string {
    }
}
