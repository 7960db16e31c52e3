package com.bumptech.glide;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Which vendor system the phone runs (EMUI, MAGIC, VIVO, MIUI, OPPO), from the vendor's system
 * property, else from the maker's name.
 */
public final class InitTask {

    private InitTask() {
    }

    public static boolean isBrand(String rom) {
        String key;
        String[] makers;
        switch (rom) {
            case "EMUI":
                key = "ro.build.version.emui";
                makers = new String[]{"huawei"};
                break;
            case "MAGIC":
                key = "ro.build.version.magic";
                makers = new String[]{"honor"};
                break;
            case "VIVO":
                key = "ro.vivo.os.version";
                makers = new String[]{"vivo"};
                break;
            case "MIUI":
                key = "ro.miui.ui.version.name";
                makers = new String[]{"xiaomi", "redmi"};
                break;
            case "OPPO":
                key = "ro.build.version.opporom";
                makers = new String[]{"oppo", "realme", "oneplus"};
                break;
            default:
                return false;
        }
        if (!TextUtils.isEmpty(systemProperty(key))) {
            return true;
        }
        String maker = (Build.MANUFACTURER == null ? "" : Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        for (String m : makers) {
            if (maker.contains(m)) {
                return true;
            }
        }
        return false;
    }

    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
