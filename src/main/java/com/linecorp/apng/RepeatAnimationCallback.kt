/*
 * Listener for ApngDrawable repeats; both methods have empty default bodies, so implementers
 * override only the one they need.
 */
package com.linecorp.apng

interface RepeatAnimationCallback {
    @Deprecated("Use onAnimationRepeat", ReplaceWith(""))
    fun onRepeat(drawable: ApngDrawable, nextLoop: Int) { }
    fun onAnimationRepeat(drawable: ApngDrawable, nextLoopIndex: Int) { }

}
