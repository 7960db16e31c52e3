/*
 * Announcement card data sent as a message attachment; toJson writes all six properties as one
 * JSON object.
 */
package com.cydario.commonlib.uikit.attachment

import com.google.gson.Gson
import com.cydario.baselib.base.constant.MsgAttachment

/**
 *  公告卡片数据
 */
data class AnnouncementModel(
    // 公告id
    var id: String,
    // 公告标题
    var title: String,
    // 公告副标题
    var subtitle: String,
    //  封面链接
    var cover: String,
    // 消息内容
    var content: String,
    // 公告创建时间
    var createTime:Long
):MsgAttachment{
    /**
     * Each call builds a new Gson, which reflects over the fields, so the JSON keys equal the
     * property names.
     */
    override fun toJson(): String {
       return Gson().toJson(this);
    }
}
