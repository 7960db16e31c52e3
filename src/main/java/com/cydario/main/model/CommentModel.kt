/*
 * Comment with its author, mention data, nested replies and a counter for how many replies to
 * reveal.
 */
package com.cydario.main.model

import com.velretia.socket.xmpp.db.model.User

class CommentModel {
    var id: String = ""
    var userId: String = ""
    var otherId: String? = null
    var content: String? = null
    var noticeUserIds: String? = null
    var noticeUserNames: String? = null
    var createTime: Long = 0
    var user: User? = null
    var replyUserName: String? = null  //回复用户名
    var reply: MutableList<CommentModel>? = null
    var expandNum: Int = 0

    /**
     * Below 3 the count jumps to 3, and from 3 up it grows by 10, so repeated calls give 0, 3, 13,
     * 23.
     */
    fun expandCount() {
        expandNum = if (expandNum >= 3) {
            expandNum + 10
        } else {
            3
        }
    }
}
