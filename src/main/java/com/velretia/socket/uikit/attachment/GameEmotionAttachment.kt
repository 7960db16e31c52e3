/*
 * Game message payload made of two integer codes, type and result, both defaulting to 1 and
 * serialized through toJsonString.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

/**
 * 游戏消息
 */
class GameEmotionAttachment : MsgAttachment {
    //1.对方撞散
    //2.自己撞散
    var type: Int = 1
    var result: Int = 1

    override fun toJson(): String {
        return this.toJsonString()
    }
}
