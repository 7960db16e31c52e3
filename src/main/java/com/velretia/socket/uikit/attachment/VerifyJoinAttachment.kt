/*
 * Reply to a group join check, with a status defaulting to -1, a text, and an optional nested
 * GroupProblem holding the question, its answers and the correct choice.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

/**
 * 入圈验证回复
 *
 */
open class VerifyJoinAttachment : MsgAttachment {
    var status: Int = -1
    var text: String = ""
    var groupProblem: GroupProblem?=null

    class GroupProblem{
        /**
         * 答案
         */
        var answer: List<String>?=null
        /**
         * 正确的选择
         */
        var correct: String?=null
        /**
         * 问题
         */
        var problem: String?=null
    }

    override fun toJson(): String {
        return toJsonString()
    }
}
