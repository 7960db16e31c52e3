/*
 * Describes the outcome of one load: a result code, a name, visible and loading flags, a count, a
 * priority and the bridged payload. The no-argument constructor sets code -1 and name "unknown";
 * the three-argument one takes the code, name and visibility directly.
 */
package com.lorradex.ads2;

import android.text.TextUtils;

import com.lorradex.bridge2.PanelBridge;
import com.lorradex.meta.ClassInfo;

@ClassInfo(data = {0, 1, 252, 115})
public class LoadResult extends BaseContext {
    public PanelBridge payload;
    
    public int resultCode;
    
    public String name;
    
    public boolean visible;
    
    public boolean loading;
    
    public int count;
    
    public int priority;
    
    // The creation time lives in createdAt2, not the inherited createdAt; setCreatedAt and
    // getCreatedAt both use it, while code that reads the createdAt field directly sees 0.
    @Override
    public long getCreatedAt() {
        return createdAt2;
    }
    
    public long createdAt2;
    
    public LoadResult() {
        // resultCode and priority start at -1 rather than the Java default 0, and count stays 0.
        resultCode = -1;
        name = "unknown";
        visible = false;
        loading = false;
        priority = -1;
    }
    
    public int getResultCode() {
        return resultCode;
    }
    
    public PanelBridge getPayload() {
        return payload;
    }
    
    public String getName() {
        // A null or empty name reads as "unknown", so a name set to "" comes back as "unknown".
        if (TextUtils.isEmpty(name)) {
            return "unknown";
        }
        return name;
    }
    
    public int getCount() {
        return count;
    }
    
    public boolean isLoading() {
        return loading;
    }
    
    public void setVisible(final boolean visible) {
        this.visible = visible;
    }
    
    public void setLoading(final boolean loading) {
        this.loading = loading;
    }
    
    public void setCount(final int count) {
        this.count = count;
    }
    
    public void setPriority(final int priority) {
        this.priority = priority;
    }
    
    public boolean isVisible() {
        return visible;
    }
    
    public void setPayload(final PanelBridge payload) {
        this.payload = payload;
    }
    
    public void setResultCode(final int resultCode) {
        this.resultCode = resultCode;
    }
    
    // Leaves count at 0 and priority at -1; a null or empty name is stored as given and only
    // replaced with "unknown" when read through getName.
    public LoadResult(final int resultCode, final String name, final boolean visible) {
        loading = false;
        priority = -1;
        this.resultCode = resultCode;
        this.name = name;
        this.visible = visible;
    }
    
    @Override
    public void setCreatedAt(final long createdAt2) {
        this.createdAt2 = createdAt2;
    }
    
    public void setName(final String name) {
        this.name = name;
    }
}
