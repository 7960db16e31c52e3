/*
 * Group check-in payload with sign-in availability, a title, an icon and a consecutive-day count;
 * the class is open, so subclasses can extend it.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

open class GroupSignAttachment : MsgAttachment {
    var signState: Boolean = true  //true 可以签到  false 不能签到
    var text: String = "" //标题
    var imgUrl: String = ""  //图标url
    var continuousDay: Int = 0 //连续签到天数
    override fun toJson(): String {
        return this.toJsonString()
    }
}
