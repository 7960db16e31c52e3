/*
 * Holds one member's display and status fields as a leaf node in the grouped contact list,
 * serializable alongside its parent GroupFriendModel.
 */
package com.cydario.main.model

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/**
 * Numeric flags default to 0, except memberCategory at 1.
 */
data class GroupingVo(var memberId: String, var portrait: String, var groupingUserName: String?,
                      var pendantUrl: String?, var memberCategory: Int = 1, var beautifulNumber: Int = 0,
                      var vipType: Int = 0, var nickNameColour: Int = 0, var only: Int = 0, var vipGrade: Int = 0,
                      var nameplate: Int = 0, var specialSvip: Int = 0, var blackDiamond: Int = 0, var nicknameEmoji: String? = null,
                      var groupNo: String? = null,
                      var account:String? = null,var online:Boolean? = null ,var isSelect: Boolean = false,var groupingMemberId:String="",
                      var realName: Int = 0,
                        ): BaseNode(),Serializable {
    /**
     * Null means no children, making this node a leaf under its group.
     */
    override val childNode: MutableList<BaseNode>?

        get() = null

}
