/*
 * Runs three one-shot view animations: a blessing popup guarded by a shared flag, a slide-in then
 * slide-out sequence for join-group views, and a pulse that highlights a located message. The flag
 * is set when the popup starts and cleared by the callback handed to the dialog or by
 * clearBleBagAnim, so calls made while it is set are dropped. The search pulse keeps its
 * AnimatorSet in a soft reference so a new call can cancel the previous run first.
 */
package com.cydario.main.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isViewValid
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.ui.activity.blessing.BelBagAnimDialog
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide guard that stays true from the start of a blessing popup until something resets it.
 */
private val isStartAnim = AtomicBoolean(false)

/**
 * 弹出祈福
 */
fun Context.addBleBagAnim(message: ChatMessage) {
    // Messages that arrive while the guard is true are discarded, not queued.
    if (!isStartAnim.get()) {
        isStartAnim.set(true)
        startBleBagAnim(message)
    }
}

/**
 * Resets the guard without touching any popup already on screen, so the next addBleBagAnim can
 * show again.
 */
fun clearBleBagAnim() {
    isStartAnim.set(false)
}

/**
 * 开始祈福动画
 */
private fun Context.startBleBagAnim(message: ChatMessage) {
    val popupInfo = PopupInfo()
    popupInfo.d = false
    popupInfo.e = null
    popupInfo.g = null
    popupInfo.k = false
    popupInfo.l = true
    popupInfo.m = null
    popupInfo.n = true
    popupInfo.q = true
    popupInfo.r = true
    popupInfo.s = true
    popupInfo.t = false
    popupInfo.u = false
    popupInfo.x = false
    popupInfo.v = true
    popupInfo.a = true
    popupInfo.f = PopupAnimation.NoAnimation
    popupInfo.w = 0
    popupInfo.c = true
    popupInfo.b = false
    // The trailing lambda is the only reset path here besides clearBleBagAnim; if the dialog never
    // invokes it, no further blessing popup appears.
    val popupView: BasePopupView = BelBagAnimDialog(this, message, false) {
        isStartAnim.set(false)
    }
    popupView.popupInfo = popupInfo
    popupView.show()
}

/**
 * [index]          执行第几次动画
 * [start]          平移的起点
 * [end]            平移的终点
 * [callBack]       动画执行结束
 * 加群动画
 */
fun View.startJoinGroupAnim(
    index: Int,
    start: Float,
    end: Float,
    callBack: BaseCallBack
) {
    // Returns without calling callBack, so a caller waiting for completion is not notified for an
    // invalid view.
    if (!isViewValid()) {
        return
    }
    visible()
    val animator = ObjectAnimator.ofFloat(this, "translationX", start, end)
    animator.duration = 800L
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Example: a call with index 1 slides from start to end, waits 2000 ms, then runs
            // again with index 2 from end to -282 dp. Any other index hides the view and fires
            // callBack with an empty string.
            if (index == 1) {
                // second pass slides the view out to the left after a pause
                postDelayed({
                    startJoinGroupAnim(
                            2,
                            end,
                            -(282f.dip2px() * 1f), callBack
                    )
                }, 2000L)
            } else {
                gone()
                callBack.callBack("")
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })
    animator.start()
}


private var searchAnim: SoftReference<AnimatorSet>? = null

/**
 * [view]           view
 * [callBack]       动画执行结束
 * 搜索定位Message
 */
fun startSearchMsgAnim(view: View, callBack: BaseCallBack) {
    // Cancelling the earlier set triggers its cancel listener, so the previous caller's callBack
    // runs before the new pulse is built.
    searchAnim?.get()?.apply {
        cancel()
        searchAnim?.clear()
    }
    // The keyframes 1.0, 0.9, 1.0, 0.9, 1.0 give two shrink pulses over 1800 ms, about 450 ms per
    // step, with alpha dimming to 0.5 in step.
    val scaleX = ObjectAnimator.ofFloat(view, "ScaleX", 1.0f, 0.9f, 1.0f, 0.9f, 1.0f)
    val scaleY = ObjectAnimator.ofFloat(view, "ScaleY", 1.0f, 0.9f, 1.0f, 0.9f, 1.0f)
    val alpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.5f, 1.0f, 0.5f, 1.0f)
    // Only a soft reference holds the set, so any get() below may return null after reclamation
    // and skip that step.
    searchAnim = SoftReference(AnimatorSet())
    searchAnim?.get()?.playTogether(scaleX, scaleY, alpha)
    searchAnim?.get()?.duration = 1800
    searchAnim?.get()?.startDelay = 200
    searchAnim?.get()?.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        // Both end and cancel notify the caller, so callBack runs whether the pulse finishes or is
        // replaced by a newer call.
        override fun onAnimationEnd(animation: Animator) {
            callBack.callBack("")
        }

        override fun onAnimationCancel(animation: Animator) {
            callBack.callBack("")
        }

        override fun onAnimationStart(animation: Animator) {
        }

    })
    searchAnim?.get()?.start()
}
