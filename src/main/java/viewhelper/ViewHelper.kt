package viewhelper

import android.widget.TextView
import textstyle.setTextColorGradient

/**
 * View styling shared by the name and level badges.
 */
object ViewHelper {
    /** The black-diamond look of a level badge: its text in the black-diamond gradient. */
    @JvmStatic
    fun applyBlackDiamondStyle(view: TextView) = view.setTextColorGradient()
}
