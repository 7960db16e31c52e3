/*
 * Records a preload URL and size given at construction. toJson writes them, followed by the fields
 * inherited from BaseStats, into a JSONObject the caller supplies.
 */
package com.lorradex.playstats;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.util.Logger2;

import org.json.JSONObject;

@ClassInfo(version ={0,1,1842,119})
public class PreloadStats extends BaseStats{
    public String url;
    public long size;

    public PreloadStats(String url, long size) {
        this.url = url;
        this.size = size;
    }

    @Override
    public void toJson(JSONObject json){
        if (json == null) {
            return;
        }
        try {
            json.put("preload_url", this.url);
            json.put("preload_size", this.size);
            // This call runs inside the same try block, so an exception here is logged like one
            // from the puts, after the preload keys are already written.
            writeBaseFields(json);
        }catch (Throwable e){
            Logger2.log(e);
        }
    }
}
