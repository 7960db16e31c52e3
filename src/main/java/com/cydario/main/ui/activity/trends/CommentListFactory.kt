/*
 * Returns a fresh empty ArrayList of comments on each invocation.
 */
package com.cydario.main.ui.activity.trends

import com.cydario.main.model.CommentModel

internal object CommentListFactory : Function0<List<CommentModel>> {
    override fun invoke(): List<CommentModel> {
        return ArrayList()
    }
}
