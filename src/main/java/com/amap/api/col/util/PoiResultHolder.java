/*
 * Holds a PoiResult together with a PoiSearch search listener in one mutable object.
 */
package com.amap.api.col.util;

import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

public final class PoiResultHolder {
    public PoiResult poiResult;
    public PoiSearch.OnPoiSearchListener listener;
}
