/*
 * Serializable set of options for selecting members; each field has a default, so callers change
 * only what they need.
 */
package com.velretia.socket.model

import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.uikit.enums.SelectMemberType
import java.io.Serializable

class MemberOption : Serializable {

    /**
     * Defaults are read from string resources when the object is created.
     */
    var title: String = getString(R.string.team_member)
    var rightText: String = getString(R.string.finish)
    var max: Int = Int.MAX_VALUE
    var selecteds: ArrayList<String>? = null       // 已选择 ids
    var filter: ArrayList<String>? = null          // 过滤 ids
    var isSingle: Boolean = false

    var sessionId: String? = null
    var type: SelectMemberType = SelectMemberType.UN_KNOWN
    var vipType: Int? = null

    var groupCount: Int? = null

}
