/*
 * Group housekeeping payload carrying a nullable list of HouseKeepProblem settings, serialized as
 * a whole by toJsonString.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.uikit.model.HouseKeepProblem

class GroupHouseAttachment : MsgAttachment {
    var setList: List<HouseKeepProblem>? = null
    override fun toJson(): String {
        return this.toJsonString()
    }
}
