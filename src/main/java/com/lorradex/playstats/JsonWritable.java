/*
 * Contract for stats objects that write their own fields into a JSONObject the caller provides.
 */
package com.lorradex.playstats;

import org.json.JSONObject;

public interface JsonWritable{
    void toJson(JSONObject json);
}
