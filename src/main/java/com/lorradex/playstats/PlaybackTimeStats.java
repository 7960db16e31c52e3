/*
 * Holds a total duration, a buffering time and an int videoBackup value, filled through setters.
 * toJson writes all three into a JSONObject the caller supplies.
 */
package com.lorradex.playstats;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.util.Logger2;

import org.json.JSONObject;

@ClassInfo(version ={0,1,1842,115})
public class PlaybackTimeStats implements JsonWritable{
    public int videoBackup;
    public long totalDuration;
    public long buffersTime;

    public PlaybackTimeStats(){
        // Sets videoBackup to 0 explicitly, which matches the field default. The two long fields
        // also start at 0.
        this.videoBackup = 0;
    }

    @Override
    public void toJson(JSONObject json){
        if (json == null) {
            return;
        }
        // A null target is skipped, and an exception from put is logged instead of thrown.
        try {
            json.put("total_duration", this.totalDuration);
            json.put("buffers_time", this.buffersTime);
            json.put("video_backup", this.videoBackup);
        }catch (Throwable e){
            Logger2.log(e);
        }
    }

    public void setBuffersTime(long buffersTime) {
        this.buffersTime = buffersTime;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setVideoBackup(int videoBackup) {
        this.videoBackup = videoBackup;
    }
}
