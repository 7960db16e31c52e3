/*
 * Stand-in for the AMap search SDK's PoiSearchV2 (not served): the V2 search's listener, which the
 * app's holder keeps.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;

public class PoiSearchV2 {
    public interface OnPoiSearchListener {
        void onPoiSearched(ArrayList<PoiItemV2> pois, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }
}
