package badge

import android.view.View

/**
 * A badge bound to its target. Dragging it away and letting go clears it: the listener then
 * hears STATE_SUCCEED with the badge and its target.
 */
interface BadgeView : Badge {
    fun listener(listener: (type: Int, badge: BadgeView?, target: View?) -> Unit): BadgeView

    companion object {
        const val STATE_START = 1
        const val STATE_DRAGGING = 2
        const val STATE_DRAGGING_OUT_OF_RANGE = 3
        const val STATE_CANCELED = 4
        const val STATE_SUCCEED = 5
    }
}
