/*
 * A plain mutable record made of a timestamp, a validity flag, a count and a numeric value.
 */
package com.amap.api.col.util;

public final class Sample {

    public long time;

    public boolean valid;

    public int count;

    public double value;
}
