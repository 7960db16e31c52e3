/*
 * Declares accessors for a maximum rectangle and an actual rectangle as JSON, plus an exceed-area
 * rate.
 */
package com.lorradex.geometry;

import org.json.JSONObject;

/*矩形顶点重叠 几何体*/
public interface RectOverlap {
    JSONObject getMaxRectJson() ;
    JSONObject getActualRectJson() ;
    double getExceedAreaRate();
}
