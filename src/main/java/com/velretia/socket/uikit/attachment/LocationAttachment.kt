/*
 * Message attachment for a shared place: latitude, longitude, location text, map URL and content,
 * turned into JSON by toJsonString.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

/**
 * 定位针对消息实体类
 */
class LocationAttachment:MsgAttachment {

    var path: String? = null
    var lat: Double = 0.0
    var long: Double = 0.0
    var location: String? = null
    var mapUrl: String? = null
    var locationContent: String? = null
    override fun toJson(): String {
        return toJsonString()
    }
}
