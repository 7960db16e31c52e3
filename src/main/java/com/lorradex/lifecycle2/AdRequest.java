/*
 * Carries the settings for one ad request: context, ad unit id, ad type, test flag and an event
 * listener. The Builder fixes the context, unit id and type at construction and lets the listener
 * and test flag be set. build copies all five into a new AdRequest.
 */
package com.lorradex.lifecycle2;

import android.content.Context;

import com.lorradex.annotation.ClassInfo;

@ClassInfo(values = {0, 1, 1195, 115})
public class AdRequest {

    public Context context;
    public String adUnitId;
    public EventListener2 listener;
    public boolean testMode;
    public String adType;

    public EventListener2 getListener() {
        return listener;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Context getContext() {
        return context;
    }

    @ClassInfo(values = {0, 1, 1195, 197})
    public static class Builder {

        public final Context context;
        public final String adType;
        public final String adUnitId;
        public EventListener2 listener;
        public boolean testMode;

        // Argument order is context, adUnitId, then adType; testMode starts false and listener
        // null until set.
        public Builder(Context context, String adUnitId, String adType) {
            this.context = context;
            this.adType = adType;
            this.adUnitId = adUnitId;
            this.testMode = false;
            this.listener = null;
        }

        // Returns void, unlike setTestMode, so it cannot sit in a call chain.
        public void setListener(EventListener2 eventListener2) {
            listener = eventListener2;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        // Each call yields a fresh AdRequest, so later builder changes do not alter requests
        // already built.
        public AdRequest build() {
            AdRequest adRequest = new AdRequest();
            adRequest.context = context;
            adRequest.adUnitId = adUnitId;
            adRequest.adType = adType;
            adRequest.listener = listener;
            adRequest.testMode = testMode;
            return adRequest;
        }
    }

}
