/*
 * Starts a group call from any Context by showing a loading dialog. Inside the current account's
 * coroutine scope, it builds a GroupVoiceCallAttachment and sends it as a team GroupVoiceCall
 * message. If there is no current scope, nothing is launched.
 */
package com.cydario.commonlib.uikit.txrtc

import android.content.Context
import com.velretia.socket.uikit.attachment.GroupVoiceCallAttachment
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.model.Member
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.createLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun Context.startGroupCall(type: Int, groupId: String, list: ArrayList<Member>? = null) {
    val loading = createLoading()
    loading.show()
    AccountScopeManager.getCurrentScope()?.launch {
        val team = GroupManager.instance.getByGroupId(groupId)
        val member = GroupManager.instance.getByMemberId(groupId, ConfigOptions.loginId)
        val attachment = GroupVoiceCallAttachment()
        attachment.type = type
        // The call's room: the one this user is in, or a new one named as a one-to-one call's.
        attachment.channelName = TRTCManager.instance.getRoomIdStr().ifEmpty { "${ConfigOptions.loginId}${System.currentTimeMillis()}" }
        // When list is null, both the avatar and id lists stay null rather than empty. When a list
        // is given, both lists keep the same member order.
        attachment.userAvatars = list?.map { it.portrait }
        attachment.userIds = list?.map { it.userId }
        val message =
            MsgManager.instance.createMessage(groupId, SessionTypeEnum.Team, MsgTypeEnum.GroupVoiceCall)
        message.attachment = attachment
        // Adds the group and this user's own member record, found by loginId, to the message.
        message.setTeamExtend(team, member)
        MsgManager.instance.sendGroupCallMessage(message)
        // The dialog is a UI object, so its dismissal is moved to the main thread while the launch
        // itself may run elsewhere.
        withContext(Dispatchers.Main) {
            loading.dismiss()
        }
    }
}
