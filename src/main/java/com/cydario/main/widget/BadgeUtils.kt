/*
 * Builds a badge view that shows count in the top-end corner, shifted by offsetX and offsetY, with
 * 3dp padding and the red dot drawable assigned as its badge drawable.
 */
package com.cydario.main.widget

import android.content.Context
import android.view.Gravity
import badge.Badge
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.widget.badge.QBadgeView
import com.cydario.main.R
import com.cydario.commonlib.helper.dip2px

inline fun Context.newBadgeView(
    count: Int,
    offsetX: Float = 0f,
    offsetY: Float = 0f
): Badge {
    return QBadgeView(this).apply {
        setBadgeNumber(count)
        setGravityOffset(offsetX, offsetY)
        badgeGravity = Gravity.END or Gravity.TOP
        invalidate()
        badgePadding = dip2px(3f)
        updateBadge()
        invalidate()
        val red = getKtxDrawable(R.drawable.red_dot_drawable)
        isDrawable = false
        badgeDrawable = red
        updateBadge()
        invalidate()
    }


}
