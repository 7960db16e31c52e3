/*
 * Tells the list differ how to match and compare RecentContact rows. Rows match by contactId
 * alone, and contents match only when all twenty listed display fields are equal. When contents
 * differ, getChangePayload groups the changed fields into named tags, and MessageAdapter reads
 * that tag list from the first payload.
 */
package com.cydario.main.adapter.conversation

import androidx.recyclerview.widget.DiffUtil
import com.velretia.socket.xmpp.db.model.RecentContact

class DiffAdapterCallback : DiffUtil.ItemCallback<RecentContact>() {
    /**
     * Fields not listed here, such as isSelect, do not count as content changes, so toggling them
     * alone produces no diff update.
     */
    override fun areContentsTheSame(oldItem: RecentContact, newItem: RecentContact): Boolean {
        return oldItem.time == newItem.time &&
                oldItem.lastMsg == newItem.lastMsg &&
                oldItem.unReadCount == newItem.unReadCount &&
                oldItem.secretUnReadCount == newItem.secretUnReadCount &&
                oldItem.top == newItem.top &&
                oldItem.topTime == newItem.topTime &&
                oldItem.draft == newItem.draft &&
                oldItem.protect == newItem.protect &&
                oldItem.chatDisturb == newItem.chatDisturb &&
                oldItem.callStatus == newItem.callStatus &&
                oldItem.beautifulNumber == newItem.beautifulNumber &&
                oldItem.nickNameColour == newItem.nickNameColour &&
                oldItem.fromNickname == newItem.fromNickname &&
                oldItem.nicknameEmoji == newItem.nicknameEmoji &&
                oldItem.fromAvatar == newItem.fromAvatar &&
                oldItem.pendantUrl == newItem.pendantUrl &&
                oldItem.realName == newItem.realName &&
                oldItem.vipType == newItem.vipType &&
                oldItem.vipGrade == newItem.vipGrade &&
                oldItem.only == newItem.only
    }

    /**
     * Two entries with the same contactId are treated as the same row, even if every other field
     * changed.
     */
    override fun areItemsTheSame(oldItem: RecentContact, newItem: RecentContact): Boolean {
        return oldItem.contactId == newItem.contactId
    }

    /**
     * Called for pairs that matched by id but differ in content, and several tags can come back at
     * once. For example, a new message that changes lastMsg and unReadCount yields only
     * PAYLOAD_UNREAD, while a rename plus a new avatar yields PAYLOAD_NAME_STYLE and
     * PAYLOAD_AVATAR.
     */
    override fun getChangePayload(oldItem: RecentContact, newItem: RecentContact): Any? {
        val payloads = mutableListOf<String>()
        
        // 字段变更，使用对应的标识符

        if (oldItem.unReadCount != newItem.unReadCount 
            || oldItem.secretUnReadCount != newItem.secretUnReadCount
            || oldItem.time != newItem.time || oldItem.lastMsg != newItem.lastMsg || oldItem.draft != newItem.draft) {
            // Message-preview fields (time, last message, draft) share this tag with both unread
            // counters.
            payloads.add("PAYLOAD_UNREAD")
        }
        
        if (oldItem.top != newItem.top || oldItem.topTime != newItem.topTime) {
            payloads.add("PAYLOAD_TOP")
        }
        if (oldItem.chatDisturb != newItem.chatDisturb) {
            payloads.add("PAYLOAD_CHAT_DISTURB")
        }
        
        if (oldItem.callStatus != newItem.callStatus) {
            payloads.add("PAYLOAD_CALL_STATUS")
        }
        
        if (oldItem.fromNickname != newItem.fromNickname 
            || oldItem.protect != newItem.protect 
            || oldItem.beautifulNumber != newItem.beautifulNumber
            || oldItem.vipType != newItem.vipType 
            || oldItem.vipGrade != newItem.vipGrade 
            || oldItem.only != newItem.only
            || oldItem.realName != newItem.realName
            || oldItem.nickNameColour != newItem.nickNameColour
            || oldItem.nicknameEmoji != newItem.nicknameEmoji) {
            // The protect flag is grouped with the name-style fields.
            payloads.add("PAYLOAD_NAME_STYLE")
        }
        
        if (oldItem.fromAvatar != newItem.fromAvatar || oldItem.pendantUrl != newItem.pendantUrl) {
            payloads.add("PAYLOAD_AVATAR")
        }

        // Every field compared in areContentsTheSame belongs to one of these groups, so the list
        // is non-empty whenever contents differ; null means a full rebind with no payload.
        return if (payloads.isEmpty()) null else payloads
    }
}
