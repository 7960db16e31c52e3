/*
 * Callback interface for incoming friend-request messages and for send-state changes of outgoing
 * friend requests.
 */
package com.cydario.commonlib.uikit.event

import com.velretia.socket.xmpp.db.model.ChatMessage

interface NewFriendListener {

    //新的好友申请回调
    fun onNewFriend(message: ChatMessage): Boolean

    //申请发送状态回调
    fun onNewFriendSendStateChange(toUserId: String, message: ChatMessage, messageState: Int)
}
