/*
 * Creates, shows and saves a local notice in the current session announcing that timed message
 * clearing was switched on or off.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.uikit.attachment.NotificationAttachment
import com.velretia.socket.xmpp.MsgManager
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.ext.userId as currentUserId

suspend fun BaseChatSetViewModel.changeClearTimes(clearTime: Pair<String, Int>, offset: Int) {
    val content =
        if (clearTime.second == 0) "你关闭了\"消息定时清理\"" else String.format(
            "你开启了\"消息定时清理\"\n设置了已读消息\"%s\"后自动清理",
            clearTime.first
        )
    val message = MsgManager.instance.createMessage(
        sessionId,
        sessionType,
        MsgTypeEnum.clearMsg
    ).apply {
        attachment = NotificationAttachment().apply {
            // A null current user id becomes an empty string.
            this.userId = currentUserId ?: ""
            type = msgType.type + offset
            this.text = content
        }
        // Timestamped one second after now.
        createTime = currentTimeMillis().plus(1000)
    }
    MsgManager.instance.notifyMessage(message)
    MsgManager.instance.saveMessage(message)
}
