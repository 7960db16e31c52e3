/*
 * Records a text string with its size and width, and tests whether some given text matches it,
 * ignoring case.
 */
package com.lorradex.text;

import com.lorradex.annotation.ClassInfo;

@ClassInfo(value = {0, 1, 1241, 36})
public class Glyph {
    public final String character;
    public final float width;
    public final float size;

    // The parameters take size before width, the reverse of the field order.
    public Glyph(String character, float size, float width) {
        this.character = character;
        this.width = width;
        this.size = size;
    }

    public boolean matchesCharacter(String text) {
        if (character.equalsIgnoreCase(text)) {
            return true;
        }
        // Ignores a single trailing carriage return, so a glyph of "A\r" matches "a"; only one \r
        // is dropped.
        if (character.endsWith("\r")) {
            String glyphWithoutCarriageReturn = character.substring(0, character.length() - 1);
            return glyphWithoutCarriageReturn.equalsIgnoreCase(text);
        }
        return false;
    }
}
