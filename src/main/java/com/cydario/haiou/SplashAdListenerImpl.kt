/*
 * Reacts only to the splash ad closing, sending the launch activity home unless it is already
 * finishing or destroyed; show and click events are ignored.
 */
package com.cydario.haiou

import com.bytedance.sdk.openadsdk.CSJSplashAd

class SplashAdListenerImpl(private val activity: LaunchActivity) :
    CSJSplashAd.SplashAdListener {
    override fun onSplashAdShow(ad: CSJSplashAd?) {

    }

    override fun onSplashAdClick(ad: CSJSplashAd?) {

    }

    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.goHome()
        }
    }
}
