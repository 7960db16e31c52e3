/*
 * Stand-in for PictureSelector (not served): the app's chosen language (0 Chinese, 2 English; -2 none
 * chosen: the system's), kept in SharedPreferences and applied to a context's resources.
 */
package com.luck.picture.lib.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class PictureLanguageUtils {
    static final int UNKNOWN_LANGUAGE = -2;
    private static final int CHINESE = 0;
    private static final int ENGLISH = 2;
    private static final String PREFS = "PictureSelectorLanguage";
    private static final String KEY = "KEY_LOCALE";

    private PictureLanguageUtils() {
    }

    /** The stored language id (-2 if none was chosen). */
    public static int getAppLanguage(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY, UNKNOWN_LANGUAGE);
    }

    /** Stores languageId (or, when it is -2, defaultLanguageId) and applies it to context. */
    public static void setAppLanguage(Context context, int languageId, int defaultLanguageId) {
        int id = languageId != UNKNOWN_LANGUAGE ? languageId : defaultLanguageId;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY, id).apply();
        applyLanguage(context, id);
    }

    /** Applies the stored language (if one was chosen) to the application's resources. */
    public static void initLanguage(Context context) {
        int id = getAppLanguage(context);
        if (id != UNKNOWN_LANGUAGE) {
            applyLanguage(context.getApplicationContext(), id);
        }
    }

    static void applyLanguage(Context context, int languageId) {
        Locale target = languageId == ENGLISH ? Locale.ENGLISH : languageId == CHINESE ? Locale.CHINESE : null;
        if (target == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        if (target.equals(config.getLocales().get(0))) {
            return;
        }
        config.setLocale(target);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
