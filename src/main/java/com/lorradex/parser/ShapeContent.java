/*
 * Immutable holder for a color and four animatable values: opacity, offset, scale and skew.
 */
package com.lorradex.parser;

import com.lorradex.animatable.AnimatableValue;
import com.lorradex.animatable.ColorValue;
import com.lorradex.meta.ClassInfo;

@ClassInfo(data = {0, 1, 750, 119})
public class ShapeContent {
    public final AnimatableValue opacity;
    public final ColorValue color;
    public final AnimatableValue scale;
    public final AnimatableValue skew;
    public final AnimatableValue offset;

    // Parameter order (color, opacity, offset, scale, skew) differs from field order, so callers
    // must match it; each argument is stored as given with no null checks.
    public ShapeContent(ColorValue color, AnimatableValue opacity, AnimatableValue offset, AnimatableValue scale, AnimatableValue skew) {
        this.opacity = opacity;
        this.color = color;
        this.offset = offset;
        this.scale = scale;
        this.skew = skew;
    }

    public AnimatableValue getOpacity() {
        return opacity;
    }

    public ColorValue getColor() {
        return color;
    }

    public AnimatableValue getScale() {
        return scale;
    }

    public AnimatableValue getSkew() {
        return skew;
    }

    public AnimatableValue getOffset() {
        return offset;
    }
}
