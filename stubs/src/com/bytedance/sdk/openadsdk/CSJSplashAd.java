/*
 * Stand-in for the Pangle (CSJ) ads SDK's CSJSplashAd (not served): a loaded splash ad. The stand-in
 * never loads one (see TTAdNative), so only the types are needed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public interface CSJSplashAd {
    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }

    View getSplashView();

    void showSplashView(ViewGroup container);

    void showSplashCardView(ViewGroup container, Activity activity);

    void setSplashAdListener(SplashAdListener listener);

    void setSplashCardListener(SplashCardListener listener);

    MediationBaseManager getMediationManager();
}
