/*
 * Open plain text attachment whose only field, content, is serialised by toJson and left out when
 * null.
 */
package com.cydario.commonlib.uikit.attachment

import com.google.gson.Gson
import com.cydario.baselib.base.constant.MsgAttachment

open class TextAttachment : MsgAttachment {

    var content: String? = null

    override fun toJson(): String = Gson().toJson(this)
}
