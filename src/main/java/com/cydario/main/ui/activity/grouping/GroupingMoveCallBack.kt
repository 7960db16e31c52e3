/*
 * Handles a picked position by adding the moved members to that group's in-memory list, then
 * asking the activity to move them under that group's id.
 */
package com.cydario.main.ui.activity.grouping

import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.model.GroupingVo

//移动好友到分组的回调
class GroupingMoveCallBack(
        private val grouping: MutableList<GroupFriendModel>,
        private val moveData: MutableList<GroupingVo>,
        private val activity: CreateGroupingActivity
) : BaseCallBack {

    override fun callBack(position: Any) {
        val model = grouping[position as Int]
        model.grouping.addAll(moveData)
        activity.moveGrouping(model.groupingId, moveData)
    }

}
