/*
 * Attachment for a group relay message with a title, example, deadline and list of entries.
 * getContents renders the entries, collapsed unless isExpand is set; getTitleAndTime builds the
 * header with the deadline, and getTitleMd5 hashes the title.
 */
package com.velretia.socket.uikit.attachment

import com.velretia.socket.utils.DateUtils
import com.velretia.socket.utils.MD5Base
import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.gson.toJsonString

/**
 * 接龙消息推送
 */
open class RelayAttachment: MsgAttachment {

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 例子
     */
    var example: String? = null

    /**
     * 群Id
     */
    var groupId: String? = null

    /**
     * 通知类型
     */
    var newRelay: Int = 0

    /**
     * 用户Id
     */
    var userId: String? = null

    var isExpand: Boolean = false  // 是否展开

    /**
     * 结束时间
     */
    var endTime: Long? = null

    var relayItem: List<RelayItem>? = null

    fun getContents(): String {
        if (!isExpand) {
            // When collapsed with four or more entries, only the last one is shown, numbered by
            // the list size: five entries give "5." plus the fifth content.
            if (relayItem != null && relayItem!!.size >= 4) {
                return "${relayItem!!.size}." + (relayItem!![relayItem!!.size - 1].content ?: "")
            }
        }
        // Otherwise each entry is numbered from 1 and joined by newlines; a null list gives an
        // empty string.
        return relayItem?.mapIndexed { index, value ->
            "${index + 1}.${value.content ?: ""}"
        }?.joinToString("\n") ?: ""
    }

    /**
     * 标题 + 结束时间
     */
    fun getTitleAndTime(): String {
        // A missing endTime is formatted as 0.
        return if (example.isEmptyBase()) {
            "${title ?: ""}\n截止时间:${DateUtils.dateString(endTime ?: 0, "yyyy/MM/dd HH:mm")}\n"
        } else {
            "${title ?: ""}\n例：$example\n截止时间:${DateUtils.dateString(endTime ?: 0, "yyyy/MM/dd HH:mm")}\n"
        }
    }

    /**
     * 标题 的Md5
     */
    fun getTitleMd5(): String? {
        return MD5Base.md5("$title")
    }

    override fun toJson(): String {
        return toJsonString()
    }
}
