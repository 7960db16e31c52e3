/*
 * Holds one group so that a coroutine can later apply its title through the activity's chat
 * handle.
 */
package com.cydario.main.ui.activity.chat

import com.velretia.socket.xmpp.db.model.Group

/**
 * 群组标题更新
 */
class GroupTitleUpdate(private val activity: ChatActivity, private val group: Group) {
    suspend fun run(): Unit = activity.mChatHandle.setGroupTitle(group)
}
