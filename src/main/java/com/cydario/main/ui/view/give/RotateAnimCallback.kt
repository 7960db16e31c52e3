/*
 * Function object that forwards the given content, with its stored image and layouts, to the pop's
 * rotateAnimHorizon.
 */
package com.cydario.main.ui.view.give

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

class RotateAnimCallback(
    private val pop: GiveBlessingBagPop,
    private val ivOpen: ImageView,
    private val viewTop: FrameLayout,
    private val viewBottom: LinearLayout,
    private val contentLayout: FrameLayout
): (String) -> Unit {

    override fun invoke(content: String) {
        pop.rotateAnimHorizon(ivOpen, viewTop, viewBottom,contentLayout,content)
    }
}
