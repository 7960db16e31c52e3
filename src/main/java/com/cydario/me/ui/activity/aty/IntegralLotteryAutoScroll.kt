package com.cydario.me.ui.activity.aty

/**
 * Smooth-scrolls recordRv to autoIndex, then calls autoScroll again. It is skipped once the
 * activity is finishing or destroyed.
 */
internal fun IntegralLotteryActivity.autoScrollStep() {
    if (isDestroyed || isFinishing) return
    vb.recordRv.smoothScrollToPosition(autoIndex)
    autoScroll()
}
