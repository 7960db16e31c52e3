/*
 * Open attachment for a shared feed post: id, type, optional cover and content, author nickname
 * and creation time, serialized by toJsonString.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

/**
 * desc   : 动态
 */
open class TrendsAttachment :MsgAttachment {




     var id:String=""
     var dynamicType:Int =0
     var cover:String?=null
     var content:String?=null
     var nickName:String =""
     var createTime:Long=0


    override fun toJson(): String {
        return toJsonString()
    }
}
