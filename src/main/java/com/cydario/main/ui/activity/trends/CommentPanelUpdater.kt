/*
 * Locks the detail activity's comment panel when the shared isComment flag is false, and leaves
 * the panel untouched otherwise.
 */
package com.cydario.main.ui.activity.trends

import com.velretia.socket.model.TrendsModel
import kotlin.jvm.internal.Ref

internal class CommentPanelUpdater(private val isComment: Ref.BooleanRef, private val activity: TrendsDetailActivity, private val trend: TrendsModel) {

    fun update() {
        if (!isComment.element) {
            activity.commentVb2.etComment.isEnabled = false
            // A canComment of 1 selects the friends-only message, and any other value selects the
            // comments-disabled message.
            activity.commentVb2.etComment.hint =
                if (trend.canComment == 1) "该动态只允许作者好友评论" else "作者已设置该动态不可评论"
            activity.commentVb.touchLayout.setTouch(true)
            activity.commentVb.btnSend.isEnabled = false
        }
    }
}
