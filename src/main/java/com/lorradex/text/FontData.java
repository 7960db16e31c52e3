/*
 * Describes a font by name, family, style and ascent, all fixed at construction. Its Typeface can
 * be attached or replaced afterwards.
 */
package com.lorradex.text;

import android.graphics.Typeface;

import com.lorradex.annotation.ClassInfo;
import com.bytedance.component.sdk.annotation.RestrictTo;

@ClassInfo(value = {0, 1, 1241, 30})
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FontData {
    public final String name;
    public final String family;
    public final String style;
    public final float ascent;

    // The only mutable field; the constructor leaves it unset, so getTypeface returns null until
    // setTypeface is called.
    public Typeface typeface;

    public FontData(String name, String family, String style, float ascent) {
        this.name = name;
        this.family = family;
        this.style = style;
        this.ascent = ascent;
    }

    public String getFamily() {
        return family;
    }

    public String getName() {
        return name;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public String getStyle() {
        return style;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
