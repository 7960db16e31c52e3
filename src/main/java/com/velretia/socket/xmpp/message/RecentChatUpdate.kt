package com.velretia.socket.xmpp.message

import RequestDispatcher.isAitSelf
import com.velretia.socket.log.logw
import com.velretia.socket.model.GroupTopAndDisturb
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.RecentContact
import com.cydario.baselib.base.constant.MsgDirectionEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.helper.ext.currentTimeMillis
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The recent conversations in memory: each message that arrives or is sent updates its session's
 * contact here (last message, sender, time, unread count, @me) before RecentManager stores it.
 * Callers hold the session's process lock (MessageProcessor.withProcessLock).
 */
object RecentChatUpdate {

    private val recentContacts = ConcurrentHashMap<String, RecentContact>()

    /** Sessions whose contact is being completed from the server (nick/avatar missing). */
    val updatingChats: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Groups pinned, muted or in the group helper, as the server lists them at login. */
    @Volatile
    var mGroupTopAndDisturb: GroupTopAndDisturb? = null

    fun getCachedContact(id: String): RecentContact? = recentContacts[id]

    fun replaceRecentContactCache(id: String, contact: RecentContact) {
        recentContacts[id] = contact
    }

    fun removeRecentContactCache(id: String) {
        recentContacts.remove(id)
    }

    fun setOfflineRecentCache(contact: RecentContact) {
        recentContacts[contact.contactId] = contact
    }

    fun updateRecentContactCache(id: String, chatDisturb: Int) {
        recentContacts[id]?.chatDisturb = chatDisturb
    }

    /**
     * The group's notice setting as its contact carries it (0 every message, 1 only important
     * ones, 2 none), or -1 when the group has no cached contact.
     */
    fun getGroupNotice(chatId: String): Int = recentContacts[chatId]?.chatDisturb ?: -1

    fun clearCache() {
        recentContacts.clear()
        updatingChats.clear()
    }

    /**
     * Brings the message's session contact up to this message and returns it, or null when the
     * message is older than what the contact already shows.
     */
    suspend fun applyRecentContact(message: ChatMessage): RecentContact? {
        val id = message.contactId ?: message.sessionId
        val contact = getRecentByIdWithRetry(id, "applyRecentContact") ?: newContact(message, id)
        if (message.time < contact.time) {
            return null
        }
        contact.lastMsg = message.getRecentLastMsg()
        contact.msgType = message.contentType
        contact.msgStatus = message.messageState
        contact.time = message.time
        contact.lastTimestamp = currentTimeMillis()
        contact.sendName = if (message.isTeam) message.fromNick else null
        if (message.isTeam) {
            if (contact.fromNickname.isNullOrEmpty()) contact.fromNickname = message.fromTeamName
            if (contact.fromAvatar.isNullOrEmpty()) contact.fromAvatar = message.fromTeamHeader
        } else if (message.directMethod == MsgDirectionEnum.In) {
            message.updateUserStyle(contact)
        }
        if (message.directMethod == MsgDirectionEnum.In && message.messageState < MsgStatusEnum.read.status) {
            val add = ConfigOptions.getNewMsgAddCount(id)
            if (message.isSecretChat) contact.secretUnReadCount += add else contact.unReadCount += add
            if (add > 0 && isAitSelf(message) > 0) {
                contact.aitSelf = 1
                contact.aitTime = message.time
                contact.aitMsgId = message.uuid
            }
        }
        replaceRecentContactCache(id, contact)
        if (contact.isNullFrom() && updatingChats.add(id)) {
            AccountScopeManager.currentScope?.launch { asyncUpdateRecentChatBody(message, id) }
                ?.invokeOnCompletion { removeUpdatingChat(id, it) }
                ?: updatingChats.remove(id)
        }
        return contact
    }

    /**
     * A pulled message that mentions the user, older than the newest pulled one that
     * [applyRecentContact] took for the contact, marks the contact as a live mention does, the
     * latest mention kept.
     */
    suspend fun applyOfflineAit(message: ChatMessage) {
        if (isAitSelf(message) <= 0) return
        val contact = getCachedContact(message.contactId ?: message.sessionId) ?: return
        if (contact.aitSelf != 0 && contact.aitTime >= message.time) return
        contact.aitSelf = 1
        contact.aitTime = message.time
        contact.aitMsgId = message.uuid
        RecentManager.getInstance().saveRecentContactLocked(contact)
    }

    private fun newContact(message: ChatMessage, id: String): RecentContact = RecentContact().apply {
        contactId = id
        ownerId = ConfigOptions.getLoginId()
        sessionType = message.messageType.ifEmpty { SessionTypeEnum.P2P.value }
        mGroupTopAndDisturb?.let {
            if (it.groupTops?.contains(id) == true) {
                top = true
                topTime = currentTimeMillis()
            }
            if (it.groupChatDisturbs?.contains(id) == true) chatDisturb = 1
            if (it.groupHelpers?.contains(id) == true) chatDisturb = 2
        }
    }
}

/**
 * The session's contact from memory, else from the database; a failing read is tried once more
 * after a short wait.
 */
suspend fun getRecentByIdWithRetry(id: String, tag: String): RecentContact? {
    RecentChatUpdate.getCachedContact(id)?.let { return it }
    repeat(2) { attempt ->
        try {
            return RecentManager.getInstance().getRecentContact(id)
        } catch (e: Exception) {
            if (attempt == 1) "$tag: read recent $id failed: ${e.message}".logw("RecentChatUpdate")
            else delay(50)
        }
    }
    return null
}
