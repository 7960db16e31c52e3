package badge

import android.view.View

/**
 * A count or dot drawn over the corner of another view (an avatar, a tab icon). A number above 0
 * shows the number, a negative one a plain dot, and 0 hides the badge.
 */
interface Badge {
    fun setBadgeNumber(number: Int): Badge

    fun getBadgeNumber(): Int

    /** Shift from the corner the badge sits in, in dp. */
    fun setGravityOffset(offsetX: Float, offsetY: Float): Badge

    fun setBadgePadding(padding: Float, isDpValue: Boolean): Badge

    /** Puts the badge over [target]; from then on it follows the target's size and place. */
    fun bindTarget(target: View): BadgeView

    fun hide(animate: Boolean)
}
