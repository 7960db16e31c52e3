/*
 * Reads a gradient object into a GradientFill. It reads the s and e floats, the type t, the k dash
 * value with its p count, opacity keyframes, w, line cap and join, miter limit, and a list of
 * named values under d. Keys are read in any order and unknown ones are skipped. Absent fields
 * stay null or zero, except opacity, which defaults to 100. The reader must already be inside the
 * object, since the method neither begins nor ends it.
 */
package com.lorradex.parser;

import android.util.JsonReader;

import com.lorradex.animatable.AnimatableFloatValue;
import com.lorradex.animatable.AnimatableValue;
import com.lorradex.animatable.DashValue;
import com.lorradex.animatable.KeyframeList;
import com.lorradex.composition.CacheEntry;
import com.lorradex.keyframe.Keyframe2;
import com.lorradex.meta.ClassInfo;
import com.lorradex.shape.GradientFill;
import com.lorradex.shape.GradientType;
import com.lorradex.shape.StrokeEnums;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ClassInfo(data = {0, 1, 750, 21})
public class GradientFillParser {
    public static GradientFill parse(JsonReader reader, CacheEntry entry) throws IOException {
        float miterLimit = 0f;
        AnimatableValue o = null;
        String name = null;
        GradientType gradientType = null;
        DashValue k = null;
        AnimatableFloatValue s = null;
        AnimatableFloatValue e = null;
        AnimatableValue w = null;
        StrokeEnums.LineCap capType = null;
        StrokeEnums.LineJoin joinType = null;
        boolean hd = false;
        KeyframeList opKeyframes = null;
        List<AnimatableValue> gradientStops = new ArrayList<>();

        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "d":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        String n = null;
                        AnimatableValue v = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.nextName()) {
                                case "n":
                                    n = reader.nextString();
                                    break;
                                case "v":
                                    v = ValueParser.parseAnimatable(reader, entry);
                                    break;
                                default:
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        // Each d entry must carry n, since n is dereferenced here. An entry named
                        // o sets the separate o value; d or g appends v to gradientStops and sets
                        // the entry flag; any other name drops v.
                        if(n.equals("o")) {
                            o = v;
                        } else if(n.equals("d") || n.equals("g")) {
                            gradientStops.add(v);
                            entry.setFlag(true);
                        }
                    }
                    reader.endArray();

                    // a single entry is duplicated so the list always holds a pair
                    if(gradientStops.size() == 1) {
                        gradientStops.add(gradientStops.get(0));
                    }
                    break;
                case "o":
                    opKeyframes = ValueParser.parseKeyframes(reader, entry);
                    break;
                case "s":
                    s = ValueParser.parseFloat(reader, entry);
                    break;
                case "e":
                    e = ValueParser.parseFloat(reader, entry);
                    break;
                case "t":
                    int t = reader.nextInt();
                    // Only t equal to 1 gives LINEAR; every other number gives RADIAL, and a
                    // missing t leaves the type null.
                    gradientType = t == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case "nm":
                    name = reader.nextString();
                    break;
                case "g": {
                    // p starts at -1 and is passed to parseDash when k is read, so key order
                    // matters: with p 3 before k, parseDash gets 3, but with k before p it gets
                    // -1.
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
                }
                case "w":
                    w = ValueParser.parseAnimatable(reader, entry);
                    break;
                case "lc":
                    // lc is 1-based: 1 selects the first LineCap constant, and 0 or a value above
                    // the constant count throws ArrayIndexOutOfBoundsException.
                    capType = StrokeEnums.LineCap.values()[reader.nextInt() - 1];
                    break;
                case "lj":
                    // lj uses the same 1-based indexing as lc.
                    joinType = StrokeEnums.LineJoin.values()[reader.nextInt() - 1];
                    break;
                case "ml":
                    // ml is read as a double and narrowed to float.
                    miterLimit = (float) reader.nextDouble();
                    break;
                case "hd":
                    hd = reader.nextBoolean();
                    break;
                default:
                    reader.skipValue();
            }
        }

        if (opKeyframes == null) {
            // Same opacity default as FillParser: a single keyframe at 100.
            opKeyframes = new KeyframeList(Collections.singletonList(new Keyframe2<>(100)));
        }

        // gradientStops is empty when d is absent, and o stays null unless a d entry named it.
        return new GradientFill(name, gradientType, k, opKeyframes, s, e, w, capType, joinType, miterLimit, gradientStops, o, hd);
    }
}
