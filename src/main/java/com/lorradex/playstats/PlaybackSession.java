/*
 * Groups what identifies one playback: a start time, a session id, an int type, buffering info and
 * the source material, all set at construction and read through getters. The nested PlaybackStats
 * is a separate mutable record of play metrics, filled through setters and read back through
 * getters. Its computeProgress method works out a percentage from the played and total times.
 */
package com.lorradex.playstats;

import com.lorradex.annotation.ClassInfo;
import com.lorradex.player.BufferInfo;
import com.lorradex.reader.AdMaterial;

import java.util.Map;

import org.json.JSONArray;

@ClassInfo(version ={0,1,1842,21})
public class PlaybackSession{
    // These fields are public, so callers can change them directly even though the class offers
    // only getters.
    public long startTime;
    public String sessionId;
    public int type;
    public BufferInfo bufferStats;
    public AdMaterial source;

    // Stores the given references as they are without checking them, so any of them may be null.
    public PlaybackSession(long startTime, String sessionId, int type, BufferInfo bufferStats, AdMaterial source){
        this.startTime = startTime;
        this.sessionId = sessionId;
        this.type = type;
        this.bufferStats = bufferStats;
        this.source = source;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getStartTime() {
        return startTime;
    }

    public BufferInfo getBufferStats() {
        return bufferStats;
    }

    public AdMaterial getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    // Numeric fields start at zero and flags start at false. segments and extras stay null until
    // their setters are called, so callers of getSegments or getExtras must handle null.
    @ClassInfo(version ={0,1,1842,1843})
    public static class PlaybackStats{
        public long playedTime = 0;
        public long startupDelay = 0;
        public long totalTime = 0;
        public boolean live = false;
        public boolean completed = false;
        public int retryCount = 0;
        public int quality = 0;
        public int seekCount;
        public int errorCount;

        public int droppedFrames;
        public JSONArray segments;
        public int fps;
        public int bitrate;

        public boolean preloaded = false;
        public Map<String, Object> extras;

        public int getErrorCount() {
            return errorCount;
        }

        public Map<String, Object> getExtras() {
            return extras;
        }

        public boolean isPreloaded() {
            return preloaded;
        }

        public long getPlayedTime() {
            return playedTime;
        }

        public boolean isCompleted() {
            return completed;
        }

        public int getDroppedFrames() {
            return droppedFrames;
        }

        // Returns the stored JSONArray itself, so changes the caller makes to it show up in this
        // object.
        public JSONArray getSegments() {
            return segments;
        }

        public int getQuality() {
            return quality;
        }

        public int getFps() {
            return fps;
        }

        public int getBitrate() {
            return bitrate;
        }

        public boolean isLive() {
            return live;
        }

        public int getSeekCount() {
            return seekCount;
        }

        // Played percentage of the total time, capped at 100
        public int computeProgress() {
            // A zero or negative total returns 0 before the division, so the method never divides
            // by zero.
            if (totalTime <= 0) {
                return 0;
            }
            // The product is computed as a long and truncated by integer division. Played 45000 of
            // 60000 gives 4500000 / 60000 = 75, played 1 of 3 gives 33, and played 70000 of 60000
            // gives 116, which is clamped to 100. Only the upper bound is clamped, so a negative
            // played time gives a negative result.
            return Math.min((int)((((long)playedTime) * 100) / ((long)totalTime)), 100);
        }

        public long getTotalTime() {
            return totalTime;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public long getStartupDelay() {
            return startupDelay;
        }

        public void setSegments(JSONArray segments) {
            this.segments = segments;
        }

        public void setSeekCount(int seekCount) {
            this.seekCount = seekCount;
        }

        public void setDroppedFrames(int droppedFrames) {
            this.droppedFrames = droppedFrames;
        }

        public void setErrorCount(int errorCount) {
            this.errorCount = errorCount;
        }

        public void setTotalTime(long totalTime) {
            this.totalTime = totalTime;
        }

        public void setStartupDelay(long startupDelay) {
            this.startupDelay = startupDelay;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public void setPlayedTime(long playedTime) {
            this.playedTime = playedTime;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        public void setLive(boolean live) {
            this.live = live;
        }

        public void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public void setPreloaded(boolean preloaded) {
            this.preloaded = preloaded;
        }

        public void setExtras(Map<String, Object> extras) {
            this.extras = extras;
        }
    }
}
