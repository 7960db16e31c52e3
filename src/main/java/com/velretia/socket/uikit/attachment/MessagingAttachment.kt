/*
 * Message attachment for a business-group post. It holds text content, optional image, video and
 * audio lists, recipient details, and privacy settings for screenshots, blur and
 * burn-after-reading, all serialized together by toJsonString.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

import java.util.ArrayList

/**
 * 商务群
 */
class MessagingAttachment:MsgAttachment {




    var content: String? = null
    var account :String?=null

    //过期时间
    var expirationTime: Long =0



    /**
     * Each media list stays null until it is set, so readers must check for null before iterating.
     */
    var images: ArrayList<ImageAttachment>? = null



    var videos: ArrayList<VideoAttachment>? = null


    var voices: ArrayList<AudioAttachment>? = null


    /**
     * 以下是共用属性
     */
    //好友
    var toNickName: String? = null
    var toAvatar: String? = null
    var toAccount: String? = null
    var key: String?=null




    var prohibitScreenshot:Boolean=false
     var burnTimeStart: Long?=null


    //是否打开消息隐私（阅后即焚）
    var burnAfterReading: Boolean = false

    /**
     * 消息隐私开关状态开了之后，消息阅后多少秒删除
     */
    var burnTime = 5L

    /**
     * 是否开启模糊
     */
    var blurryView: Boolean = false


    override fun toJson(): String {
return toJsonString()
    }
}
