/*
 * Records a pattern found on one image row: its index, its count array, and two ResultPoints at
 * the start and end columns of that row. Equality and hashing rest on index alone.
 */
package app.pattern;

import com.google.zxing.ResultPoint;

public final class PatternPair {
    public final int index;
    /**
     * Stored as given, so later changes to the caller's array show through here.
     */
    public final int[] counts;
    public final ResultPoint[] points;

    public PatternPair(int index, int start, int end, int row, int[] counts) {
        this.index = index;
        this.counts = counts;
        float y = row;
        // Both points share y = row; points[0] is the start column and points[1] the end column.
        this.points = new ResultPoint[]{new ResultPoint(start, y), new ResultPoint(end, y)};
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof PatternPair)) {
            return false;
        }
        // Compares only index and ignores counts and points, which matches hashCode.
        return this.index == ((PatternPair) obj).index;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.index;
    }
}
