/*
 * Picks the messages that are older than a retention window and passes them to emptyMessages. It
 * then clears the stored records before the cutoff for this chat's session, and finally hands the
 * picked list to the callback on the main thread.
 */
package com.cydario.main.ui.viewmodel.chat

import com.velretia.socket.xmpp.MsgManager
import com.cydario.baselib.base.constant.IMMessage
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.helper.ext.currentTimeMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessageViewModel.runClearChatRecords(
    source: List<IMMessage>,
    savedDays: Long,
    callBack: (List<IMMessage>) -> Unit
) {
    val currentTime = currentTimeMillis()
    val msgs = mutableListOf<IMMessage>()
    // Loops over a snapshot copy, so the loop's size and indices stay fixed even if source changes
    // meanwhile.
    val temp: MutableList<IMMessage> = ArrayList()
    temp.addAll(source)
    val size = temp.size
    for (i in 0 until size) {
        // Example: with currentTime 10000 and savedDays 3000, a message at time 6000 has an age of
        // 4000, which is at least 3000, so it is picked; the records cleared below are those
        // before 7000.
        val message = temp[i]
        // Only real, non-burning messages older than the retention window are emptied
        if (!message.isBurning && message.msgType != MsgTypeEnum.localMsg
            && message.msgType != MsgTypeEnum.clearMsg && message.time > 0L
            && currentTime - message.time >= savedDays
        ) {
            msgs.add(message)
        }
    }
    emptyMessages(msgs)
    //清除指定时间前的聊天记录
    MsgManager.getInstance().clearChatRecords(
        getQueryRecordSessionId(container.account), currentTime - savedDays
    )
    // The list may be empty; the callback still runs on Main.
    withContext(Dispatchers.Main) {
        callBack.invoke(msgs)
    }
}
