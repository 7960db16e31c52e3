/*
 * Holds a total buffering time and a total duration, set through setters or the public fields.
 * toJson writes both into a JSONObject the caller supplies.
 */
package com.lorradex.playstats;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.util.Logger2;

import org.json.JSONObject;

@ClassInfo(version ={0,1,1842,36})
public class BufferStats implements JsonWritable{
    public long totalDuration;
    public long buffersTime;

    @Override
    public void toJson(JSONObject json){
        if (json ==null) {
            return;
        }
        // A null target is ignored, and an exception from put is logged instead of thrown.
        try{
            json.put("buffers_time", this.buffersTime);
            json.put("total_duration", this.totalDuration);
        }catch (Throwable e) {
            Logger2.log(e);
        }
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setBuffersTime(long buffersTime) {
        this.buffersTime = buffersTime;
    }
}
