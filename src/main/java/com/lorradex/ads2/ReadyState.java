/*
 * Pairs a bridged payload with an active flag fixed at construction and a ready flag that starts
 * false and changes only through setReady. It does not extend BaseContext, so it has no request,
 * level or creation time.
 */
package com.lorradex.ads2;

import com.lorradex.bridge2.PanelBridge;
import com.lorradex.meta.ClassInfo;

@ClassInfo(data = {0, 1, 252, 60})
public class ReadyState {
    public PanelBridge payload;
    
    public boolean ready;
    
    // active and payload have no setters, so they keep their constructor values for the object's
    // lifetime.
    public boolean active;
    
    public ReadyState(final boolean active, final PanelBridge payload) {
        this.active = active;
        this.payload = payload;
    }
    
    public boolean isReady() {
        return ready;
    }
    
    public void setReady(final boolean ready) {
        this.ready = ready;
    }
    
    public PanelBridge getPayload() {
        return payload;
    }
    
    public boolean isActive() {
        return active;
    }
}
