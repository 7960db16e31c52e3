/*
 * Forwards a long-press on a comment, with its group and child positions, unchanged to the
 * activity's clickLongComment handler.
 */
package com.cydario.main.ui.activity.trends

import com.cydario.main.model.CommentModel

internal class CommentLongClickAction (private val activity: TrendsDetailActivity) :
    Function3<CommentModel, Int, Int, Unit> {
    override fun invoke(model: CommentModel, groupPosition:Int, childPosition:Int) {
        activity.clickLongComment(model, groupPosition, childPosition)
    }
}
