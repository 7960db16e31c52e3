/*
 * Reads a text object by descending into its a field, where parseDocument collects fc, sc, sw and
 * t into a TextDocumentValue. Both methods open and close their own object, so the reader must sit
 * just before it.
 */
package com.lorradex.parser;

import android.util.JsonReader;

import com.lorradex.animatable.AnimatableValue;
import com.lorradex.animatable.ColorValue;
import com.lorradex.animatable.TextDocumentValue;
import com.lorradex.composition.CacheEntry;
import com.lorradex.meta.ClassInfo;

import java.io.IOException;

@ClassInfo(data = {0, 1, 750, 39})
public class TextParser {

    public static TextDocumentValue parse(JsonReader reader, CacheEntry entry) throws IOException {
        TextDocumentValue textDocumentValue = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "a":
                    textDocumentValue = parseDocument(reader, entry);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // parse never returns null: without an a field it returns a TextDocumentValue of four
        // nulls, and if a appears twice the later one wins.
        return textDocumentValue == null ? new TextDocumentValue(null, null, null, null) : textDocumentValue;
    }

    private static TextDocumentValue parseDocument(JsonReader reader, CacheEntry entry) throws IOException {
        ColorValue fillColor = null;
        ColorValue strokeColor = null;
        AnimatableValue strokeWidth = null;
        AnimatableValue tracking = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // Keys left out of the JSON stay null in the result; any other key is skipped so the
            // reader stays at the right depth.
            switch (reader.nextName()) {
                case "fc":
                    fillColor = ValueParser.parseColor(reader, entry);
                    break;
                case "sc":
                    strokeColor = ValueParser.parseColor(reader, entry);
                    break;
                case "sw":
                    strokeWidth = ValueParser.parseAnimatable(reader, entry);
                    break;
                case "t":
                    tracking = ValueParser.parseAnimatable(reader, entry);
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        return new TextDocumentValue(fillColor, strokeColor, strokeWidth, tracking);
    }
}
