/*
 * Stand-in for the AMap search SDK's ServiceSettings (not served): the privacy consent that searches
 * need, as in the real SDK.
 */
package com.amap.api.services.core;

import android.content.Context;

public final class ServiceSettings {
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private ServiceSettings() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Throws the real SDK's privacy error unless both calls above were made with true. */
    public static void checkPrivacy() throws AMapException {
        if (!privacyShown || !privacyAgreed) {
            throw new AMapException("privacy not agreed", AMapException.CODE_AMAP_PRIVACY);
        }
    }
}
