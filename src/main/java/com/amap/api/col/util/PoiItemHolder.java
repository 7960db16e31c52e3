/*
 * Holds a PoiItemV2 together with a PoiSearchV2 search listener in one mutable object.
 */
package com.amap.api.col.util;

import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiSearchV2;

public final class PoiItemHolder {
    public PoiItemV2 poiItem;
    public PoiSearchV2.OnPoiSearchListener listener;
}
