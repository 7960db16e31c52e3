package com.cydario.commonlib.uikit.attachment

import com.google.gson.Gson
import com.cydario.baselib.base.constant.MsgAttachment

class VideoCallAttachment(
    /**
     * 音视频通话类型
     */
    var chatType: Int,
    /**
     * 音视频通话token
     */
    var token: String,
    /**
     *  音视频通话通道名称 群：  chat_群id 一对一：chat_会话id
     */
    var channelName: String,
    /**
     * 音视频通话状态：1，邀请通话，2 对面拒绝通话，3 取消通话，4 对面接受通话 5通话无人接听 6结束通话
     */
    var status: Int,
    /**
     * 音视频通话结束后才返回 总时长
     */
    var duration: Long = 0L
) : MsgAttachment {
    /**
     * Duration defaults to 0 and is still written for statuses before the call ends.
     */
    override fun toJson(): String {
        return Gson().toJson(this)
    }
}
