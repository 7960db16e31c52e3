/*
 * Holds the spec, handler and listener for one ad request, and caches the spec's unit id when the
 * object is built.
 */
package com.lorradex.ads2;

import com.lorradex.listener.AdListener;
import com.lorradex.meta.ClassInfo;
import com.lorradex.reader.AdHandler;
import com.lorradex.spec.AdSpec;

@ClassInfo(data = {0, 1, 252, 29})
public class AdParams extends BaseContext {
    public AdSpec spec;
    
    public AdHandler handler;
    
    public AdListener callback;
    
    public String unitId;
    
    public AdParams(final AdSpec spec, final AdHandler handler, final AdListener callback) {
        this.spec = spec;
        this.handler = handler;
        // A null spec is accepted and leaves unitId null; if the spec's unit id changes later,
        // this cached copy does not follow.
        if (spec != null) {
            unitId = spec.getUnitId();
        }
        this.callback = callback;
    }
    
    public String getUnitId() {
        return unitId;
    }
    
    public AdListener getCallback() {
        return callback;
    }
    
    public AdSpec getSpec() {
        return spec;
    }
    
    public AdHandler getHandler() {
        return handler;
    }
    
    // Both mode constants are public static but not final, so any code can reassign them at
    // runtime.
    public static int MODE_PRIMARY = 1;
    
    public static int MODE_SECONDARY = 2;
}
