/*
 * Describes a span of pages from a chapter source: start and end indexes, loaded and total counts,
 * and a sequential flag. The constructor takes the source's first item as the inherited request.
 * Indexes and counts are set later by callers and are not checked against each other.
 */
package com.lorradex.ads2;

import com.lorradex.meta.ClassInfo;
import com.lorradex.reader.AdMaterial;
import com.lorradex.reader.ChapterData;

@ClassInfo(data = {0, 1, 252, 36})
public class PageRange extends BaseContext {
    public long startIndex;
    
    public long loadedCount;
    
    public long totalCount;
    
    public ChapterData source;
    
    public boolean sequential;
    
    public PageRange(final ChapterData source, final boolean sequential) {
        this.source = source;
        // The request is set only when the source and its item list are non-null and the list is
        // non-empty; otherwise it stays null.
        if (this.source != null && this.source.getItems() != null && !this.source.getItems().isEmpty()) {
            // The cast assumes the first item is an AdMaterial; any other type throws
            // ClassCastException.
            request = (AdMaterial)this.source.getItems().get(0);
        }
        this.sequential = sequential;
    }
    
    public long getStartIndex() {
        return startIndex;
    }
    
    public long getEndIndex() {
        return endIndex;
    }
    
    public long getLoadedCount() {
        return loadedCount;
    }
    
    public long getTotalCount() {
        return totalCount;
    }
    
    public ChapterData getSource() {
        return source;
    }
    
    public boolean isSequential() {
        return sequential;
    }
    
    public void setEndIndex(final long endIndex) {
        this.endIndex = endIndex;
    }
    
    public void setLoadedCount(final long loadedCount) {
        this.loadedCount = loadedCount;
    }
    
    public void setStartIndex(final long startIndex) {
        this.startIndex = startIndex;
    }
    
    public void setTotalCount(final long totalCount) {
        this.totalCount = totalCount;
    }
    
    // Declared after the methods but behaves like the other index fields: it starts at 0 and
    // changes only through setEndIndex.
    public long endIndex;
}
