/*
 * Bundles the inputs of one ad load: the Android context, placement, page range, session, spec, a
 * preload flag and attempt counters. The constructor copies the sequential flag and the request
 * out of the given PageRange. Those copies are taken once, so later changes to the pager's request
 * or flag do not reach this object.
 */
package com.lorradex.ads2;

import android.content.Context;

import com.lorradex.meta.ClassInfo;
import com.lorradex.spec.AdSpec;

@ClassInfo(data = {0, 1, 252, 30})
public class AdLoadParams extends BaseContext {
    public Context context;
    
    public PageRange pager;
    
    public boolean sequential;
    
    public AdSession session;
    
    public boolean preload;
    
    public int attempt;
    
    public int maxAttempts;
    
    public String placement;
    
    public AdSpec spec;
    
    public AdLoadParams(final Context context, final String placement, final PageRange pager, final AdSession session, final AdSpec spec, final boolean preload) {
        // maxAttempts starts at 1 and attempt at the Java default 0; no code in this class changes
        // either afterwards.
        this.maxAttempts = 1;
        this.context = context;
        this.placement = placement;
        this.pager = pager;
        // The pager is dereferenced here, so passing a null pager throws NullPointerException
        // before session, spec or preload are stored.
        sequential = this.pager.isSequential();
        request = this.pager.getRequest();
        this.session = session;
        this.spec = spec;
        this.preload = preload;
    }
    
    public Context getContext() {
        return context;
    }
    
    public int getAttempt() {
        return attempt;
    }
    
    public String getPlacement() {
        return placement;
    }
    
    public AdSpec getSpec() {
        return spec;
    }
    
    public boolean isSequential() {
        return sequential;
    }
    
    public PageRange getPager() {
        return pager;
    }
    
    public AdSession getSession() {
        return session;
    }
}
