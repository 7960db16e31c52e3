/*
 * Handles the splash ad's load and render results for the launch activity. On load success it
 * stores the ad in mSplashAd, records the show time and shows the ad inside contentLayout. On
 * render success it attaches the close listener and fills the shared SplashManager with soft
 * references and a card listener. A load failure clears isStartTimer and calls isIntent. A render
 * failure goes home only when no ad was stored.
 */
package com.cydario.haiou

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.velretia.socket.log.loge
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.putShowAdTime
import com.cydario.commonlib.helper.ext.visible
import com.cydario.haiou.databinding.LaunchActivityBinding
import java.lang.ref.SoftReference

class SplashAdLoadCallback(
    private val activity: LaunchActivity,
    private val listener: SplashAdListenerImpl,
) : TTAdNative.CSJSplashAdListener {
    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
        if (ad != null) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                // vb is checked because both the VIP layout and the ad container come from the
                // binding; without a binding the ad is dropped and nothing is shown.
                if (activity.vb != null) {
                    activity.isStartTimer = true
                    (activity.vb as LaunchActivityBinding).openVipLayout.visible()
                    activity.mSplashAd = ad
                    putShowAdTime(currentTimeMillis())
                    ad.showSplashView((activity.vb as LaunchActivityBinding).contentLayout)
                }
            }
        }
    }

    override fun onSplashLoadFail(error: CSJAdError?) {
        activity.isStartTimer = false
        activity.isIntent()
        loge("onSplashLoadFail,code=${error?.code},${error?.msg}")
    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            // If load success already stored the ad, a later render failure does nothing in this
            // callback.
            if (activity.mSplashAd == null) {
                activity.goHome()
                loge("onSplashRenderFail,code=${error?.code},${error?.msg}")
            }
        }
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        if (activity.mSplashAd != null) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.mSplashAd?.setSplashAdListener(listener)
                val manager = SplashManager.getInstance()
                val adRef = activity.mSplashAd
                val splashView = activity.mSplashAd?.splashView
                val startListenerRef: SplashStateListener = SplashRenderSuccessListener(activity)
                manager.ready = false
                // The card listener is only attached when both the ad and its view are available
                if (adRef != null && splashView != null) {
                    manager.adRef = SoftReference(adRef)
                    manager.splashView = splashView
                    // The manager holds the start listener only through a soft reference, and the
                    // card listener is built from get() on the next line; the local
                    // startListenerRef stays a strong reference until then, so that get() still
                    // finds the listener.
                    manager.startListenerRef = SoftReference(startListenerRef)
                    manager.cardListener = SplashCardListenerImpl(
                        activity,
                        adRef,
                        manager.startListenerRef!!.get()
                    )
                    adRef.setSplashCardListener(manager.cardListener)
                }
            }
        }
    }
}
