/*
 * Abstract holder for an ad platform's app id, numeric platform id, SDK version and placement id,
 * each a public field with a same-named accessor. platformName() turns the numeric id into a fixed
 * short name.
 */
package com.lorradex.ads3;

import androidx.annotation.Nullable;

import com.lorradex.meta.ClassInfo;

@ClassInfo({0, 1, 176, 131})
public abstract class AdPlatform {
    public String appId;
    public int platformId;
    public String sdkVersion;
    @Nullable
    public String appId() {
        return appId;
    }

    public int platformId() {
        return platformId;
    }

    @Nullable
    public String sdkVersion() {
        return sdkVersion;
    }

    // Ids 1 through 10 each map to one fixed lowercase name. Any other id, including an unset
    // field's default of 0, yields an empty string, not null.
    public String platformName() {
        switch (platformId) {
            case 1:
                return "pangle";
            case 2:
                return "admob";
            case 3:
                return "gdt";
            case 4:
                return "mintegral";
            case 5:
                return "unity";
            case 6:
                return "baidu";
            case 7:
                return "ks";
            case 8:
                return "sigmob";
            case 9:
                return "klevin";
            case 10:
                return "xiaomi";
            default:
                return "";
        }
    }

    public String placementId;
    @Nullable
    public String placementId() {
        return placementId;
    }

}
