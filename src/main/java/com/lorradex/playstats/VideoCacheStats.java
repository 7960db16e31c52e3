/*
 * Holds a video cache size and an auto-play flag, set through setters. toJson writes both into a
 * JSONObject the caller supplies.
 */
package com.lorradex.playstats;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.util.Logger2;

import org.json.JSONObject;

@ClassInfo(version ={0,1,1842,108})
public class VideoCacheStats implements JsonWritable{
    public boolean autoPlay;
    public long videoCacheSize;

    @Override
    public void toJson(JSONObject json){
        if (json == null) {
            return;
        }
        // A null target is ignored. An exception from put is logged and not rethrown, so keys
        // written before it may remain.
        try {
            json.put("video_cache_size", this.videoCacheSize);
            json.put("is_auto_play", this.autoPlay);
        }catch (Throwable e){
            Logger2.log(e);
        }
    }

    public void setVideoCacheSize(long videoCacheSize) {
        this.videoCacheSize = videoCacheSize;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
