/*
 * Reads one font character object into a FontCharacter from its char, size, width, style, family
 * and the outline shapes listed under data.shapes, each parsed by ShapeParser. Unlike FillParser,
 * it opens and closes the object itself, and unknown keys are skipped.
 */
package com.lorradex.parser;

import android.util.JsonReader;

import com.lorradex.composition.CacheEntry;
import com.lorradex.text.FontCharacter;
import com.lorradex.meta.ClassInfo;
import com.lorradex.shape.Shape;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@ClassInfo(data = {0, 1, 750, 484})
public class FontParser {

    public static FontCharacter parse(JsonReader reader, CacheEntry entry) throws IOException {
        List<Shape> shapes = new ArrayList<>();
        double size = 0.0;
        String style = null;
        String fontFamily = null;
        char ch = '\0';
        double width = 0.0;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "fFamily":
                    fontFamily = reader.nextString();
                    break;
                case "w":
                    width = reader.nextDouble();
                    break;
                case "ch":
                    // Only the first char of ch is kept; an empty string throws
                    // StringIndexOutOfBoundsException, and a missing ch leaves '\0'.
                    ch = reader.nextString().charAt(0);
                    break;
                case "size":
                    size = reader.nextDouble();
                    break;
                case "style":
                    style = reader.nextString();
                    break;
                case "data":
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Only the shapes key inside data is read; other values are skipped so the
                        // reader stays at the right depth.
                        if ("shapes".equals(reader.nextName())) {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                // Each result is cast to Shape, so an element for which
                                // ShapeParser returns another type throws ClassCastException.
                                shapes.add((Shape) ShapeParser.parse(reader, entry));
                            }
                            reader.endArray();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new FontCharacter(shapes, ch, size, width, style, fontFamily);
    }
}
