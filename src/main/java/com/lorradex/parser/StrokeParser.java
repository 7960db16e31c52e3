/*
 * Reads one object into a ShapeStroke from its name, hd flag, c, o and a transform tr parsed by
 * TransformParser. Unknown keys are skipped, and the reader must already be inside the object.
 */
package com.lorradex.parser;

import android.util.JsonReader;

import com.lorradex.animatable.AnimatableValue;
import com.lorradex.animatable.TransformValue;
import com.lorradex.composition.CacheEntry;
import com.lorradex.meta.ClassInfo;
import com.lorradex.shape.ShapeStroke;

import java.io.IOException;

@ClassInfo(data = {0, 1, 750, 124})
public class StrokeParser {
    public static ShapeStroke parse(JsonReader reader, CacheEntry entry) throws IOException {
        String name = null;
        AnimatableValue opacity = null;
        TransformValue tr = null;
        AnimatableValue color = null;
        boolean hd = false;

        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "c":
                    // Both c and o go through parseAnimatableFlag with false, unlike the fill
                    // parsers, which use parseColor and parseKeyframes.
                    color = ValueParser.parseAnimatableFlag(reader, entry, false);
                    break;
                case "o":
                    opacity = ValueParser.parseAnimatableFlag(reader, entry, false);
                    break;
                case "nm":
                    name = reader.nextString();
                    break;
                case "hd":
                    hd = reader.nextBoolean();
                    break;
                case "tr":
                    tr = TransformParser.parse(reader, entry);
                    break;
                default:
                    reader.skipValue();
            }
        }
        // No defaults are applied: a missing o, c or tr reaches ShapeStroke as null, unlike the
        // opacity default of 100 in the fill parsers.
        return new ShapeStroke(name, color, opacity, tr, hd);
    }
}
