/*
 * Stand-in for PictureSelector (not served): an activity's base context in the app's chosen language.
 */
package com.luck.picture.lib.basic;

import android.content.Context;
import android.content.ContextWrapper;

import com.luck.picture.lib.language.PictureLanguageUtils;

public class PictureContextWrapper extends ContextWrapper {
    private PictureContextWrapper(Context base) {
        super(base);
    }

    /** context wrapped, with languageId (if one is chosen, else defaultLanguageId) applied to it. */
    public static ContextWrapper wrap(Context context, int languageId, int defaultLanguageId) {
        if (languageId != -2) {
            PictureLanguageUtils.setAppLanguage(context, languageId, defaultLanguageId);
        }
        return new PictureContextWrapper(context);
    }
}
