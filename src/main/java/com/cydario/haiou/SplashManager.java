/*
 * Holds the shared splash state, created lazily once per process: the ad, its view, a ready flag
 * and the start and card listeners.
 */
package com.cydario.haiou;

import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public final class SplashManager {
    public SoftReference<CSJSplashAd> adRef;
    public View splashView;
    public boolean ready;
    public SoftReference<SplashStateListener> startListenerRef;
    public static volatile SplashManager instance;
    public SplashCardListenerImpl cardListener;

    public static SplashManager getInstance() {
        // The volatile field lets this first check skip the lock once the instance is set, and the
        // second check under the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (SplashManager.class) {
                if (instance == null) {
                    SplashManager manager = new SplashManager();
                    manager.ready = false;
                    instance = manager;
                }
            }
        }
        return instance;
    }
}
