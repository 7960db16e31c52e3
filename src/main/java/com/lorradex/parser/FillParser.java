/*
 * Builds a ShapeFill from one fill object, reading name, color, opacity keyframes, fill rule and
 * the fillEnabled and hd flags, and skipping unknown keys.
 */
package com.lorradex.parser;

import android.graphics.Path;
import android.util.JsonReader;

import com.lorradex.animatable.ColorValue;
import com.lorradex.animatable.KeyframeList;
import com.lorradex.composition.CacheEntry;
import com.lorradex.keyframe.Keyframe2;
import com.lorradex.meta.ClassInfo;
import com.lorradex.shape.ShapeFill;

import java.io.IOException;
import java.util.Collections;

@ClassInfo(data = {0, 1, 750, 122})
public class FillParser {
    // The reader must already be inside the object: this method neither begins nor ends it, so the
    // caller consumes the braces.
    public static ShapeFill parse(JsonReader reader, CacheEntry entry) throws IOException {
        boolean hd = false;
        KeyframeList opKeyframes = null;
        int fillType = 1;
        String name = null;
        ColorValue color = null;
        boolean fillEnabled = false;

        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "fillEnabled":
                    fillEnabled = reader.nextBoolean();
                    break;
                case "o":
                    opKeyframes = ValueParser.parseKeyframes(reader, entry);
                    break;
                case "r":
                    fillType = reader.nextInt();
                    break;
                case "nm":
                    name = reader.nextString();
                    break;
                case "c":
                    color = ValueParser.parseColor(reader, entry);
                    break;
                case "hd":
                    hd = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        // A missing opacity becomes a single keyframe of 100, so ShapeFill always receives opacity
        // keyframes.
        if (opKeyframes == null) {
            opKeyframes = new KeyframeList(Collections.singletonList(new Keyframe2<>(100)));
        }

        // r equal to 1, or a missing r since the default is 1, gives WINDING; for example r = 2
        // gives EVEN_ODD.
        Path.FillType fillT = fillType == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
        // name and color stay null when their keys are absent.
        return new ShapeFill(name, fillEnabled, fillT, color, opKeyframes, hd);
    }
}
