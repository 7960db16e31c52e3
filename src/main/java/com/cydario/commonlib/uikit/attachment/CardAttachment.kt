/*
 * Card attachment with id, account, name and avatar strings, all empty by default; toJson writes
 * all four.
 */
package com.cydario.commonlib.uikit.attachment

import com.google.gson.Gson
import com.cydario.baselib.base.constant.MsgAttachment

class CardAttachment : MsgAttachment {
    var id = ""
    var account = ""
    var name = ""
    var avatar = ""

    override fun toJson(): String = Gson().toJson(this)
}
