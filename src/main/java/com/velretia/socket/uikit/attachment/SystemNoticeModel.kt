/*
 * System notice attachment with title, content, optional images, creation time, type, sender and
 * highlight text. Its LinkedHashMap body carries extra key-value data and keeps insertion order.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

import java.util.LinkedHashMap

/**
 * desc   : 系统消息
 */
class SystemNoticeModel: MsgAttachment {

    /**
     * 标题
     */
    var title: String = ""

    /**
     * 内容
     */
    var content: String = ""

    /**
     * 图片
     */
    var imgList: List<String>? = null

    /**
     * 创建时间
     */
    var createTime: Long = 0

    /**
     * 消息类型
     */
    var msgType: Int = 0

    /**
     * Sender name and id are both optional and are set independently.
     */
    var from: String? = null

    var fromId: String? = null

    /**扩展信息*/
    var body: LinkedHashMap<String, String>? = null

    /**
     * 高亮文字
     */
    var highlight: String? = null

    override fun toJson(): String {
        return toJsonString()
    }
}
