/*
 * Forwards every animation frame to CouponCenterActivity.forwardAnimUpdate, along with the
 * activity, a fixed 68.0f and the shared offset holder.
 */
package com.cydario.me.ui.activity.coupon

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

/**
 * offsetRef is a mutable holder passed by reference, so every frame works on the same instance.
 */
class CouponCenterAnimListener(val activity: CouponCenterActivity, val offsetRef: Ref.FloatRef) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        CouponCenterActivity.forwardAnimUpdate(
            activity,
            68.0f,
            offsetRef,
            animator
        )
    }
}
