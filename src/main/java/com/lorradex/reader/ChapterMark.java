/*
 * Stores integer start and end values with a label and a count, and the setters assign them
 * without checking that start comes before end.
 */
package com.lorradex.reader;

import com.lorradex.meta.ClassInfo;

@ClassInfo(values = {0,1,20,641})
public class ChapterMark {

    public int start;

    public int end;

    public String label;

    public int count;

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
