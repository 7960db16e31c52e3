/*
 * Location attachment holding lat and long doubles, which default to 0.0, plus optional strings
 * and a path; toJson writes every set field.
 */
package com.cydario.commonlib.uikit.attachment

import com.google.gson.Gson
import com.cydario.baselib.base.constant.MsgAttachment

class LocationAttachment : MsgAttachment {
    var lat = 0.0
    /**
     * Named long, so the JSON key is also "long".
     */
    var long = 0.0
    var locationContent: String? = null
    var location: String? = null
    var mapUrl: String? = null
    var path: String? = null

    override fun toJson(): String = Gson().toJson(this)
}
