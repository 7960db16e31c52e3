/*
 * Toggles a conversation's pinned state. RecentManager updates the sticky flag first. Then, except
 * for a fixed set of contact ids, the new value goes to mViewModel.updateChatSet and into the
 * cached group or friend chat settings. Non-P2P sessions use messageTop and groupId; P2P sessions
 * use topChat, targetId and userId.
 */
package com.cydario.main.ui.fragment

import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.RecentContact
import com.velretia.socket.xmpp.db.model.TeamChatSet
import com.velretia.socket.xmpp.db.model.UserChatSet
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.helper.ext.getUserId

internal suspend fun ConversationFragment.applyTop(item: RecentContact) {
    RecentManager.getInstance().setSticky(item)
    // These contacts are only pinned through RecentManager; no settings request is made and no
    // cached setting is written for them.
    if (item.contactId == "team_helper" || item.contactId == "team_1000" || item.contactId == "103" || item.contactId == "100" || item.contactId == "101") return
    val param = HashMap<String, String>()
    // count is the inverse of item.top as an Int and is used for both the request and the cached
    // setting.
    val count = (!item.top).toInt()
    if (item.sessionType != SessionTypeEnum.P2P.value) {
        param["messageTop"] = (!item.top).toInt().toString()
        param["groupId"] = item.contactId
        mViewModel.updateChatSet(true, param)
        GroupManager.getInstance().getByGroupId(item.contactId)?.apply {
            // A group without chat settings gets a new TeamChatSet; ownerId is set only on this
            // group path.
            val set = chatSet ?: TeamChatSet()
            set.messageTop = count
            set.targetId = item.contactId
            set.ownerId = ConfigOptions.loginId
            this.setChatSet(set)
        }
    } else {
        param["topChat"] = count.toString()
        param["targetId"] = item.contactId
        param["userId"] = getUserId().toString()
        mViewModel.updateChatSet(false, param)
        UserManager.getInstance().getByFriendId(item.contactId)?.apply {
            val set = chatSet ?: UserChatSet()
            set.topChat = count
            set.targetId = item.contactId
            this.setChatSet(set)
        }
    }
}
