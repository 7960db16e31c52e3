/*
 * Default factory that creates no view; createView always returns null.
 */
package com.lorradex.dki;

import android.view.View;

import androidx.annotation.Nullable;

@com.lorradex.si.ClassInfo(value = {0, 1, 2084, 27})
public class ViewFactory {
    @Nullable
    public View createView(AdProvider adProvider) {
        return null;
    }
}
