/*
 * Confirming the dialog removes the chosen groupings from the activity's list, then refreshes the
 * adapter and the activity's UI; cancelling does nothing.
 */
package com.cydario.main.ui.activity.grouping

import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.main.model.GroupingVo

//删除分组的回调
class GroupingDeleteDialog(private val activity: CreateGroupingActivity, private val deleteData: List<GroupingVo>) : ICustomDialog {

    override fun confirm() {
        activity.listData.removeAll(deleteData)
        activity.adapter.notifyDataSetChanged()
        activity.updateUI()
    }

    //取消
    override fun cancel() {

    }
}
