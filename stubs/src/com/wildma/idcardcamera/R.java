/*
 * Stand-in for the ID-card camera library's R (not served): its resources live in the app's
 * src/main/res (values/stubs-sdk.xml), so its ids are the app's.
 */
package com.wildma.idcardcamera;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int crop_fail = com.cydario.haiou.R.string.crop_fail;

        private string() {
        }
    }
}
