/*
 * System notice card data holding a type code, title, content and creation time, sent as an
 * attachment.
 */
package com.cydario.commonlib.uikit.attachment

import com.google.gson.Gson
import com.cydario.baselib.base.constant.MsgAttachment

/**
 *  系统消息卡片数据
 */
data class SystemNoticeModel(
    // 消息类型 公告或系统通知
    var msgType:Int,
    // 消息标题
    var title: String,
    // 消息内容
    var content: String,
    // 创建时间
    var createTime:Long
):MsgAttachment {
   /**
    * A new Gson writes all four constructor properties, with the keys taken from the property
    * names.
    */
   override fun toJson(): String {
      return Gson().toJson(this);
   }
}
