/*
 * Holds a buffering count, a total buffering time and a total duration, set through setters or the
 * public fields. toJson copies all three into a JSONObject the caller supplies, using snake_case
 * keys.
 */
package com.lorradex.playstats;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.util.Logger2;

import org.json.JSONObject;

@ClassInfo(version ={0,1,1842,144})
public class BufferCountStats implements JsonWritable{
    public int buffersCount;
    public long buffersTime;
    public long totalDuration;

    @Override
    public void toJson(JSONObject json){
        // A null target is skipped. An exception from put is logged and swallowed, so any keys
        // already written stay in place.
        if (json == null) {
            return;
        }
        try {
            json.put("buffers_time", this.buffersTime);
            json.put("buffers_count", this.buffersCount);
            json.put("total_duration", this.totalDuration);
        }catch (Throwable e){
            Logger2.log(e);
        }
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setBuffersTime(long buffersTime) {
        this.buffersTime = buffersTime;
    }

    public void setBuffersCount(int buffersCount) {
        this.buffersCount = buffersCount;
    }
}
