/*
 * Tracks the lifecycle of one ad: whether it loaded, was shown, clicked, cancelled or finished,
 * plus timing values, the bridged ad data, an image tracker, a callback and string extras. Every
 * field is set through plain setters, with no validation and no required order between calls. Only
 * the cancelled flag is held in an AtomicBoolean, so its reads and writes are atomic and visible
 * across threads; the other flags have no such guarantee. The getRequest and getLevel overrides
 * read the same inherited fields as BaseContext.
 */
package com.lorradex.ads2;

import com.lorradex.bridge2.PanelBridge;
import com.lorradex.callback.AdCallback;
import com.lorradex.image.ImageData;
import com.lorradex.meta.ClassInfo;
import com.lorradex.reader.AdMaterial;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@ClassInfo(data = {0, 1, 252, 68})
public class AdSession extends BaseContext {
    public String adUnitId;
    
    public PanelBridge adData;
    
    public boolean loaded;
    
    public boolean shown;
    
    public boolean clicked;
    
    // Created once and never replaced; setCancelled and isCancelled go through set and get, so a
    // cancel made on one thread is seen by others without extra locking.
    public AtomicBoolean cancelled = new AtomicBoolean(false);
    
    public boolean finished;
    
    public boolean forceLoad;
    
    // startTime has a setter but no getter here, and duration, lastTime and elapsed are stored as
    // given, with none derived from another.
    public long startTime;
    
    public long duration;
    
    public long lastTime;
    
    public ImageData tracker;
    
    public AdCallback callback;
    
    // label and extras start null; getExtras returns the stored map reference itself, so callers
    // and this session share one map.
    public String label = null;
    
    public Map<String, String> extras = null;
    
    public long elapsed = 0L;
    
    // Leaves tracker, adUnitId and adData null; the three flags are set to false explicitly, which
    // matches their Java defaults.
    public AdSession(final AdMaterial request, final boolean forceLoad) {
        loaded = false;
        shown = false;
        clicked = false;
        this.request = request;
        this.forceLoad = forceLoad;
    }
    
    public boolean isClicked() {
        return clicked;
    }
    
    public String getAdUnitId() {
        return adUnitId;
    }
    
    // Returns the inherited request field, exactly as the base class does.
    @Override
    public AdMaterial getRequest() {
        return request;
    }
    
    public boolean isCancelled() {
        return cancelled.get();
    }
    
    public long getDuration() {
        return duration;
    }
    
    @Override
    public int getLevel() {
        return level;
    }
    
    public boolean isShown() {
        return shown;
    }
    
    public boolean isForceLoad() {
        return forceLoad;
    }
    
    public long getElapsed() {
        return elapsed;
    }
    
    public long getLastTime() {
        return lastTime;
    }
    
    public PanelBridge getAdData() {
        return adData;
    }
    
    public Map<String, String> getExtras() {
        return extras;
    }
    
    public ImageData getTracker() {
        return tracker;
    }
    
    public boolean isLoaded() {
        return loaded;
    }
    
    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }
    
    public void setShown(final boolean shown) {
        this.shown = shown;
    }
    
    @Override
    public void setLevel(final int level) {
        this.level = level;
    }
    
    public void setDuration(final long duration) {
        this.duration = duration;
    }
    
    public void setLastTime(final long lastTime) {
        this.lastTime = lastTime;
    }
    
    public void setClicked(final boolean clicked) {
        this.clicked = clicked;
    }
    
    public void setElapsed(final long elapsed) {
        this.elapsed = elapsed;
    }
    
    @Override
    public void setRequest(final AdMaterial request) {
        this.request = request;
    }
    
    public void setFinished(final boolean finished) {
        this.finished = finished;
    }
    
    // Updates the existing AtomicBoolean rather than replacing it, so any holder of that same
    // instance sees the change.
    public void setCancelled(final boolean cancelled) {
        this.cancelled.set(cancelled);
    }
    
    public void setAdUnitId(final String adUnitId) {
        this.adUnitId = adUnitId;
    }
    
    public void setLoaded(final boolean loaded) {
        this.loaded = loaded;
    }
    
    public void setCallback(final AdCallback callback) {
        this.callback = callback;
    }
    
    public void setExtras(final Map<String, String> extras) {
        this.extras = extras;
    }
    
    public void setLabel(final String label) {
        this.label = label;
    }
    
    // Same as the other constructor, but also stores the image tracker.
    public AdSession(final ImageData tracker, final AdMaterial request, final boolean forceLoad) {
        loaded = false;
        shown = false;
        clicked = false;
        this.tracker = tracker;
        this.request = request;
        this.forceLoad = forceLoad;
    }
    
    public void setAdData(final PanelBridge adData) {
        this.adData = adData;
    }
}
