/*
 * Mutable holder for an offline notice: a type string, a count, and optional group, sender,
 * friend-apply and chat-message data.
 */
package com.velretia.socket.model

import com.velretia.socket.xmpp.db.model.ChatMessage

class OfflineMsg {
    var messageType = "";
    var messageNum = 0;
    var groupId: String? = null;

    var fromUserId: String? = null;
    var friendApplyNum: Int? = null;
    var newSocketMessage: List<ChatMessage>? = null;
    var newMsg: ChatMessage? = null;


    var receiptMsgId: String? = null;
}
