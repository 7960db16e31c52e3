/*
 * Reads a fill object into a ShapePath from its opacity keyframes, fill rule r, the s and e
 * floats, type t, name, hd flag, and the k dash value with its p count. It uses the same key
 * layout as GradientFillParser but reads no w, lc or lj, and passes null for the two arguments
 * after e. The reader must already be inside the object, and unknown keys are skipped.
 */
package com.lorradex.parser;

import android.graphics.Path;
import android.util.JsonReader;

import com.lorradex.animatable.AnimatableFloatValue;
import com.lorradex.animatable.DashValue;
import com.lorradex.animatable.KeyframeList;
import com.lorradex.composition.CacheEntry;
import com.lorradex.keyframe.Keyframe2;
import com.lorradex.meta.ClassInfo;
import com.lorradex.shape.GradientType;
import com.lorradex.shape.ShapePath;

import java.io.IOException;
import java.util.Collections;

@ClassInfo(data = {0, 1, 750, 108})
public class ShapeFillParser {
    public static ShapePath parse(JsonReader reader, CacheEntry entry) throws IOException {
        boolean hd = false;
        AnimatableFloatValue s = null;
        AnimatableFloatValue e = null;
        KeyframeList opKeyframes = null;
        DashValue k = null;
        GradientType gradientType = null;
        // The fill rule defaults to WINDING when r is absent; r equal to 1 also gives WINDING and
        // any other value gives EVEN_ODD.
        Path.FillType fillType = Path.FillType.WINDING;
        String name = null;
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "o":
                    opKeyframes = ValueParser.parseKeyframes(reader, entry);
                    break;
                case "r":
                    fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case "s":
                    s = ValueParser.parseFloat(reader, entry);
                    break;
                case "e":
                    e = ValueParser.parseFloat(reader, entry);
                    break;
                case "t":
                    int t = reader.nextInt();
                    // Only t = 1 gives LINEAR; other values give RADIAL, and without t the type
                    // stays null.
                    gradientType = t == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case "hd":
                    hd = reader.nextBoolean();
                    break;
                case "nm":
                    name = reader.nextString();
                    break;
                case "g":
                    // As in GradientFillParser, k is parsed with whatever p was read before it, so
                    // k ahead of p in the JSON passes -1.
                    int p = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String kn = reader.nextName();
                        switch (kn) {
                            case "k":
                                k = ValueParser.parseDash(reader, entry, p);
                                break;
                            case "p":
                                p = reader.nextInt();
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipValue();
            }
        }
        if (opKeyframes == null) {
            // Missing opacity defaults to one keyframe of 100, so ShapePath never gets null
            // opacity.
            opKeyframes = new KeyframeList(Collections.singletonList(new Keyframe2<>(100)));
        }
        return new ShapePath(name, gradientType, fillType, k, opKeyframes, s, e, null, null, hd);
    }
}
