/*
 * On confirm, requests deletion of the grouping at the stored position; cancel does nothing.
 */
package com.cydario.main.ui.activity.friend.group

import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.main.model.GroupFriendModel

class GroupingDeleteDialog(
    private val owner: GroupFriendActivity,
    private val position: Int,
) : ICustomDialog {
    override fun cancel() {}
    override fun confirm() {
        // The cast throws unless that entry is still a GroupFriendModel.
        owner.mViewModel.delGrouping(hashMapOf("groupingId" to (owner.adapter.data[position] as GroupFriendModel).groupingId))
    }
}
