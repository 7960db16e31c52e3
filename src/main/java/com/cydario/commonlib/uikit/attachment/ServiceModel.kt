/*
 * Immutable attachment carrying only a userId; toJson yields a one-field object keyed userId.
 */
package com.cydario.commonlib.uikit.attachment

import com.google.gson.Gson
import com.cydario.baselib.base.constant.MsgAttachment

data class ServiceModel(
    val userId: String
) : MsgAttachment {
    override fun toJson(): String {
        return Gson().toJson(this)
    }

}
