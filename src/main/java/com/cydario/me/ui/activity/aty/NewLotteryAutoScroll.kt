/*
 * Scrolls the record list to autoIndex, then calls autoScroll again, unless the activity is
 * closing.
 */
package com.cydario.me.ui.activity.aty

internal fun NewLotteryActivity.autoScrollStep() {
    if (isDestroyed || isFinishing) return
    vb.recordRv.smoothScrollToPosition(autoIndex)
    autoScroll()
}
