/*
 * Looks up the group for the view model's account and writes it into the caller's Ref. Then, on
 * the main thread, it decides whether a message may be forwarded there. The message must pass
 * checkTeamRole. For a merged forward carrying a ForwardMergeAttachment, every contained message
 * must pass as well. Only then does showForwardDialog open.
 */
package com.cydario.me.ui.viewmodule

import android.content.Context
import com.velretia.socket.uikit.attachment.ForwardMergeAttachment
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.baselib.base.constant.MsgTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun CollectViewModel.forwardAfterTeamLookup(context: Context, chatMessage: ChatMessage, team: Ref.ObjectRef<TeamModel>) {
    val groupId = account.toString()
    // The group lookup runs before the switch to Main, in the caller's coroutine context.
    team.element = GroupManager.instance.getByGroupId(groupId)
    withContext(Dispatchers.Main) {
        if (!checkTeamRole(context, team.element, chatMessage)) {
            return@withContext
        }
        if (chatMessage.msgType == MsgTypeEnum.mergeForward) {
            val attachment = chatMessage.attachment
            if (attachment is ForwardMergeAttachment) {
                val mergeList: List<ChatMessage>? = attachment.messages
                // 合并消息中任一条未通过检查，不允许转发
                if (mergeList != null) {
                    for (msg in mergeList) {
                        if (!checkTeamRole(context, team.element, msg)) {
                            return@withContext
                        }
                    }
                }
            }
        }
        showForwardDialog(context, chatMessage, team.element)
    }

}
