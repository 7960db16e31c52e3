package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString
import java.io.Serializable

/**
 *  公告卡片数据；types 3 只显示长图封面（content 为图片地址）
 */
class AnnouncementModel : MsgAttachment, Serializable {
    // 公告id
    var id: String? = null
    // 公告标题
    var title: String = ""
    // 公告副标题
    var subtitle: String? = null
    //  封面链接
    var cover: String? = null
    // 消息内容
    var content: String? = null
    var types: Int = 0
    // 公告创建时间
    var createTime: Long = 0

    override fun toJson(): String {
        return toJsonString()
    }
}
