package com.bumptech.glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.mention.AitMark;
import app.mention.AitRecord;

/**
 * The @-mentions typed into a chat input (AitTextWatcher.spans): per mentioned user id its record
 * with the marks of the inserted "@name " texts. Marks move with text inserted or deleted before
 * them; a mark whose text is cut into is dropped, and a record without marks with it.
 */
public final class h_2 {
    /** user id -> AitRecord */
    public final Map<String, AitRecord> records = new HashMap<>();

    public h_2(int unused) {
    }

    /** The ids still mentioned in the text. */
    public List<String> userIds() {
        return new ArrayList<>(records.keySet());
    }

    /** count characters were deleted at start. */
    public void onDeleted(int start, int count) {
        if (count <= 0) return;
        int end = start + count - 1;
        Iterator<Map.Entry<String, AitRecord>> entries = records.entrySet().iterator();
        while (entries.hasNext()) {
            AitRecord record = entries.next().getValue();
            Iterator<?> marks = record.marks.iterator();
            while (marks.hasNext()) {
                AitMark mark = (AitMark) marks.next();
                if (mark.start > end) {
                    mark.start -= count;
                    mark.end -= count;
                } else if (mark.end >= start) {
                    marks.remove();
                }
            }
            if (record.marks.isEmpty()) entries.remove();
        }
    }

    /** text was inserted at start. */
    public void onInserted(int start, String text) {
        int length = text == null ? 0 : text.length();
        if (length == 0) return;
        Iterator<Map.Entry<String, AitRecord>> entries = records.entrySet().iterator();
        while (entries.hasNext()) {
            AitRecord record = entries.next().getValue();
            Iterator<?> marks = record.marks.iterator();
            while (marks.hasNext()) {
                AitMark mark = (AitMark) marks.next();
                if (mark.start >= start) {
                    mark.start += length;
                    mark.end += length;
                } else if (mark.end >= start) {
                    marks.remove();
                }
            }
            if (record.marks.isEmpty()) entries.remove();
        }
    }
}
