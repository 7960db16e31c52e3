/*
 * Forwards a reply tap on a comment, with its group and child positions, unchanged to the
 * activity's reply method.
 */
package com.cydario.main.ui.activity.trends

import com.cydario.main.model.CommentModel

internal class CommentReplyAction (private val activity: TrendsDetailActivity) :
    Function3<CommentModel, Int, Int, Unit> {

    override fun invoke(model: CommentModel, groupPosition:Int, childPosition:Int) {
        activity.reply(model, groupPosition, childPosition)
    }
}
