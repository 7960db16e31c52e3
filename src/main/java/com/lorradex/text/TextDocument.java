/*
 * Mutable settings for a block of text: the string, font, size, justification, tracking, line
 * height, baseline shift, fill and stroke colours, stroke width and order, and a position and size
 * for its box. The full constructor and later changes both go through update, which assigns every
 * field at once. hashCode mixes only some of these fields.
 */
package com.lorradex.text;

import android.graphics.PointF;

import androidx.camera.core.processing.util.a_2;

import com.lorradex.annotation.ClassInfo;
import com.bytedance.component.sdk.annotation.ColorInt;
import com.bytedance.component.sdk.annotation.RestrictTo;

@ClassInfo(value = {0, 1, 1241, 39})
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TextDocument {
    public String text;
    public String fontName;
    public float fontSize;
    public Justification justification;
    public int tracking;
    public float lineHeight;
    public float strokeWidthPlaceholder;
    public boolean strokeOverFill;
    public PointF boxPosition;
    public PointF boxSize;
    @ColorInt
    public int fillColor;
    @ColorInt
    public int strokeColor;
    public float baselineShift;

    public enum Justification {
        LEFT_ALIGN,
        RIGHT_ALIGN,
        CENTER
    }

    // Leaves every field at its default, so update must run before hashCode, which dereferences
    // text, fontName and justification.
    public TextDocument() {
    }

    public TextDocument(String text, String fontName, float fontSize, Justification justification,
                        int tracking, float lineHeight, float baselineShift, @ColorInt int fillColor,
                        @ColorInt int strokeColor, float strokeWidthPlaceholder,
                        boolean strokeOverFill, PointF boxPosition, PointF boxSize) {
        update(text, fontName, fontSize, justification, tracking, lineHeight, baselineShift,
                fillColor, strokeColor, strokeWidthPlaceholder, strokeOverFill, boxPosition, boxSize);
    }

    @Override
    public int hashCode() {
        // Only text, fontName, fontSize, justification, tracking, lineHeight and fillColor feed
        // the hash; the stroke settings, baseline shift and box do not.
        int hashCode = text.hashCode() * 31;
        // fontSize is added as a float and the sum is truncated back to int before the multiply,
        // so a size of 12.5 adds 12 when the sum is positive.
        hashCode = (int)(a_2.e(fontName, hashCode, 31) + fontSize) * 31;
        hashCode = (justification.ordinal() + hashCode) * 31 + tracking;
        // Uses the raw bit pattern of lineHeight, so 0.0f and -0.0f hash differently.
        long v = Float.floatToRawIntBits(lineHeight);
        hashCode = (hashCode * 31 + (int)(v ^ v >>> 32)) * 31 + fillColor;
        return hashCode;
    }

    // Overwrites every field without validation, storing nulls as given and keeping boxPosition
    // and boxSize by reference.
    public void update(String text, String fontName, float fontSize, Justification justification,
                       int tracking, float lineHeight, float baselineShift, @ColorInt int fillColor,
                       @ColorInt int strokeColor, float strokeWidthPlaceholder, boolean strokeOverFill,
                       PointF boxPosition, PointF boxSize) {
        this.text = text;
        this.fontName = fontName;
        this.fontSize = fontSize;
        this.justification = justification;
        this.tracking = tracking;
        this.lineHeight = lineHeight;
        this.baselineShift = baselineShift;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidthPlaceholder = strokeWidthPlaceholder;
        this.strokeOverFill = strokeOverFill;
        this.boxPosition = boxPosition;
        this.boxSize = boxSize;
    }
}
