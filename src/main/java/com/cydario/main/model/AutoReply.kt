/*
 * Auto-reply setting: a time window, openFlag defaulting to 0, and a nullable list of nested
 * content entries.
 */
package com.cydario.main.model

class AutoReply {
    var beginTime: String? = null
    var contentVos: List<AutoReplyContentVo>? = null
    var endTime: String? = null
    var id: String? = null
    var openFlag = 0

    /**
     * state defaults to 1 when it is omitted.
     */
    data class AutoReplyContentVo(
        var id: String,
        var useFlag: Int,
        var content: String,
        var state: Int = 1
    )
}
