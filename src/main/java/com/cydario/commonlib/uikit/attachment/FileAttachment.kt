/*
 * Base class extended by the audio and video attachments. toJson serialises the runtime class, so
 * subclass fields sit beside cover, path and url.
 */
package com.cydario.commonlib.uikit.attachment

import com.google.gson.Gson
import com.cydario.baselib.base.constant.MsgAttachment

open class FileAttachment : MsgAttachment {
    var coverUrl: String? = null
    var path: String? = null
    var url: String? = null

    /**
     * Under Gson defaults, null fields are left out, so unset links do not appear in the JSON.
     */
    override fun toJson(): String = Gson().toJson(this)
}
