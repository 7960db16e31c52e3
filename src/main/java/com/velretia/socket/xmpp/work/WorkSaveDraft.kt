/*
 * Saves a chat's draft into its recent-contact entry and refreshes that entry from the chat's
 * latest message and from its friend or group record. The work runs as a coroutine on the current
 * account scope. It may stop early when nothing has changed. Otherwise it builds the entry under
 * MessageProcessor's lock for the chat, then saves it through RecentManager and replaces the copy
 * in RecentChatUpdate's cache.
 */
package com.velretia.socket.xmpp.work

import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.message.MessageProcessor
import com.velretia.socket.xmpp.message.RecentChatUpdate
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.currentTimeMillis
import kotlinx.coroutines.launch

object WorkSaveDraft {


    /*保存草稿*/
    fun doWork(
        recent: RecentContact?,
        chatType: SessionTypeEnum,
        chatId: String,
        draft: String? = null,
        mRiskFlag: Int = 0,//风险群
        mCallStatus: Int = 0,//呼叫中
        isSecret: Boolean = false,//是否显示真实的消息内容
        isUpdate: Boolean = false,//是否更新消息的安全选项
    ) {
        // When there is no current scope, the safe call skips the launch, so nothing is saved.
        val scope = AccountScopeManager.currentScope
        scope?.launch {
            /*最后一条消息*/
            val lastMessage = MsgManager.getInstance().getLastChatMessage(chatId)
            if (chatId.isEmptyBase()) {
                return@launch
            }
            //不需要更新聊天列表
            if (recent != null || lastMessage == null) {
                if (recent?.draft == draft && lastMessage?.showContent == recent?.lastMsg && !isUpdate) {
                    return@launch
                }
            }
            // Everything from building the entry to saving and caching it runs inside this lock,
            // keyed by chatId.
            MessageProcessor.withProcessLock(chatId) {
                // Without an existing entry, a fresh RecentContact is filled in and saved as a new
                // row.
                val recentContact = recent ?: RecentContact()
                recentContact.sessionType = chatType.value
                recentContact.contactId = chatId
                recentContact.ownerId = ConfigOptions.loginId
                // When isSecret is true, the last message's text, state, time and sender stay as
                // they are in recent.
                if (!isSecret && lastMessage != null) {
                    recentContact.lastMsg = lastMessage.getRecentLastMsg()
                    recentContact.msgStatus = lastMessage.messageState
                    // Time only moves forward. An entry with time 500 and a message created at 300
                    // keeps 500.
                    if (recentContact.time < lastMessage.createTime) {
                        recentContact.time = lastMessage.createTime
                    }
                    recentContact.sendName = lastMessage.fromNick
                }
                // This is a fallback for an entry whose time is still 0 or below after the message
                // step.
                if (recentContact.time <= 0) {
                    recentContact.time = currentTimeMillis()
                }
                // Non-Team sessions take their display fields from the user record, and Team
                // sessions take them from the group record. Either lookup returning null ends the
                // block without saving.
                if (recentContact.sessionType != SessionTypeEnum.Team.value) {
                    val fromUserModel =
                        UserManager.getInstance().getByFriendId(chatId) ?: return@withProcessLock
                    // With whetherFriends equal to 3, the block returns and nothing is saved or
                    // cached.
                    if (fromUserModel.whetherFriends == 3) {
                        return@withProcessLock
                    }
                    recentContact.account = fromUserModel.account
                    recentContact.beautifulNumber = fromUserModel.beautifulNumber
                    recentContact.nicknameEmoji = fromUserModel.nicknameEmoji
                    recentContact.fromNickname = fromUserModel.showName
                    recentContact.fromAvatar = fromUserModel.portrait
                    recentContact.only = fromUserModel.only
                    recentContact.pendantUrl = fromUserModel.pendantUrl
                    recentContact.nameplate = fromUserModel.nameplate
                    recentContact.vipGrade = fromUserModel.vipGrade
                    recentContact.vipType = fromUserModel.vipType
                    recentContact.nameplate = fromUserModel.nameplate
                    recentContact.specialSvip = fromUserModel.specialSvip
                    recentContact.blackDiamond = fromUserModel.blackDiamond
                    recentContact.realName = fromUserModel.realName
                    recentContact.nickNameColour = fromUserModel.svipColor
                    fromUserModel.chatSet?.let {
                        recentContact.chatDisturb = it.chatDisturb
                        recentContact.top = it.topChat == 1
                        // topTime is stamped only on the first pin and is kept on later saves.
                        // Unpinning resets it to 0.
                        if (recentContact.top && recentContact.topTime <= 0) {
                            recentContact.topTime = currentTimeMillis()
                        } else if (!recentContact.top) {
                            recentContact.topTime = 0L
                        }
                    }
                } else {
                    // These two flags apply only to Team sessions and come from the caller, not
                    // from the group record.
                    recentContact.riskFlag = mRiskFlag
                    recentContact.callStatus = mCallStatus
                    val group = GroupManager.getInstance()
                        .getByGroupId(chatId) ?: return@withProcessLock
                    // When the group role is -1, the block returns without saving.
                    if (group.role == -1) return@withProcessLock
                    recentContact.role = group.role
                    recentContact.protect = group.protect
                    recentContact.account = group.groupNo
                    recentContact.groupMaxCount = group.groupMaxCount
                    recentContact.beautifulNumber = group.beautifulNumber
                    recentContact.nicknameEmoji = group.nicknameEmoji
                    recentContact.fromNickname = group.showName
                    recentContact.fromAvatar = group.cover
                    recentContact.nickNameColour = group.nicknameColour
                    group.chatSet?.let {
                        recentContact.chatDisturb = it.notice
                        // A non-empty group remark replaces the group's showName as the displayed
                        // name.
                        if (!it.groupMark.isEmptyBase()) {
                            recentContact.fromNickname = it.groupMark
                        }
                        recentContact.top = it.messageTop == 1
                        if (recentContact.top && recentContact.topTime <= 0) {
                            recentContact.topTime = currentTimeMillis()
                        } else if (!recentContact.top) {
                            recentContact.topTime = 0L
                        }
                    }
                }
                recentContact.draft = draft
                // Saving a draft clears both unread counters and the mention flag on the entry.
                recentContact.unReadCount = 0L
                recentContact.secretUnReadCount = 0L
                recentContact.aitSelf = 0
                // The locked save runs before the cache replacement, so the cache receives the
                // same object that was saved.
                RecentManager.getInstance().saveRecentContactLocked(recentContact)
                //缓存一份
                RecentChatUpdate.replaceRecentContactCache(recentContact.contactId, recentContact)
            }
        }
    }

}
