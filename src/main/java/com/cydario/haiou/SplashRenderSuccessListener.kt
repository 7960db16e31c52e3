/*
 * Closes out the splash ad: when the activity is still alive and its binding exists, it clears
 * contentLayout to remove the ad view, then goes home; onStart does nothing.
 */
package com.cydario.haiou

import com.cydario.haiou.databinding.LaunchActivityBinding

class SplashRenderSuccessListener(private val activity: LaunchActivity) : SplashStateListener {
    override fun onStart() {
    }

    override fun onClose() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (activity.vb != null && (activity.vb as LaunchActivityBinding).contentLayout != null) {
                (activity.vb as LaunchActivityBinding).contentLayout.removeAllViews()
                activity.goHome()
            }
        }
    }
}
