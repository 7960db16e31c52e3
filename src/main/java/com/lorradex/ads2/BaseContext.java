/*
 * Base holder for the fields shared by the context classes: an ad request, a level and a creation
 * time. Subclasses assign request directly in their constructors, and level and createdAt stay 0
 * until set.
 */
package com.lorradex.ads2;

import com.lorradex.meta.ClassInfo;
import com.lorradex.reader.AdMaterial;

@ClassInfo(data = {0, 1, 252, 35})
public class BaseContext {
    public AdMaterial request;
    
    public int level;
    
    // LoadResult overrides the createdAt accessors to use its own field, so this field stays 0 for
    // instances of that class.
    public long createdAt;
    
    public AdMaterial getRequest() {
        return this.request;
    }
    
    public int getLevel() {
        return this.level;
    }
    
    public long getCreatedAt() {
        return this.createdAt;
    }
    
    public void setLevel(final int level) {
        this.level = level;
    }
    
    public void setRequest(final AdMaterial request) {
        this.request = request;
    }
    
    public void setCreatedAt(final long createdAt) {
        this.createdAt = createdAt;
    }
    
    public BaseContext() {
    }
}
