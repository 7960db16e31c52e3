package com.cydario.main.adapter.chat

import androidx.recyclerview.widget.DiffUtil
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.IMMessage

class MsgDiffAdapterCallback(
    private val oldList: List<IMMessage>,
    private val newList: List<IMMessage>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].uuid == newList[newItemPosition].uuid

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldMsg = oldList[oldItemPosition] as ChatMessage
        val newMsg = newList[newItemPosition] as ChatMessage
        if (oldMsg.uuid != newMsg.uuid) {
            return false
        }

        if (oldMsg.msgType != newMsg.msgType) {
            return false
        }

        if (oldMsg.msgStatus != newMsg.msgStatus) {
            return false
        }

        if (oldMsg.showContent != newMsg.showContent) {
            return false
        }

        return true
    }
}
