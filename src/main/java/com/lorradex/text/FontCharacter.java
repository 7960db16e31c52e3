/*
 * An immutable record of one drawn character: its outline shapes, the character itself, its size
 * and width, and the font family and style it belongs to. The static computeHash combines the
 * character, family and style into one int.
 */
package com.lorradex.text;

import androidx.camera.core.processing.util.a_2;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.shape.Shape;
import com.bytedance.component.sdk.annotation.RestrictTo;

import java.util.List;

@ClassInfo(value = {0, 1, 1241, 27})
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FontCharacter {
    public final List<Shape> shapes;
    public final char character;
    public final double size;
    public final double width;
    public final String fontFamily;
    public final String style;

    public FontCharacter(List<Shape> shapes, char character, double size, double width,
                         String fontFamily, String style) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.width = width;
        this.fontFamily = fontFamily;
        this.style = style;
    }

    public static int computeHash(char character, String fontFamily, String style) {
        // Starts from character * 31 and mixes in fontFamily through a_2.e, then adds the style's
        // hash; a null style throws here.
        int partialHash = a_2.e(fontFamily, character * 31, 31);
        return style.hashCode() + partialHash;
    }

    @Override
    public int hashCode() {
        // Derived only from the character, family and style strings; shapes, size and width do not
        // affect it.
        return computeHash(character, style, fontFamily);
    }

    public List<Shape> getShapes() {
        return shapes;
    }

    public double getWidth() {
        return width;
    }
}
