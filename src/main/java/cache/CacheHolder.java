package cache;

import com.amap.api.col.util.x_2;

/**
 * Holds the process-wide cache state; App.onLowMemory releases its entries and resets its count.
 */
public final class CacheHolder {
    public static final x_2 instance = new x_2();

    private CacheHolder() {}
}
