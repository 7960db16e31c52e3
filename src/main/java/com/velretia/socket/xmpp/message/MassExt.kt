package com.velretia.socket.xmpp.message

import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.other.isEmptyBase

/**
 * Saves a copy of a mass (group broadcast) message. If a message with the same id is
 * already stored, the original id is kept as the mass message id and the copy gets a new id.
 */
suspend fun IMMessage?.saveMassMsg(account: String, msgId: String?, msgNames: String, count: Int) {
    if ("team_1001" != account || msgId.isEmptyBase()) return

    // Throws if the receiver is null or not a ChatMessage.
    this as ChatMessage
    this.id = msgId!!
    this.contactId = account // the mass-message list reads its conversation by contactId

    // Without extendModel, the message is saved under msgId as-is.
    this.extendModel?.also {
        it.toNickNames = msgNames
        it.toMassCount = count

        if (MsgManager.getInstance().existsByMsgId(msgId)) {
            it.toMassMsgId = msgId
            // A fresh id keeps the copy from clashing with the stored original, which toMassMsgId
            // still points to.
            this.id = ConfigOptions.randomUUID()
        }

        this.extendModel = it
    }

    MsgManager.getInstance().saveMessage(this)

}
