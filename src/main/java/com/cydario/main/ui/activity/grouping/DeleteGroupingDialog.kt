/*
 * A confirm dialog that deletes the given group through the activity's delGrouping; cancelling
 * does nothing.
 */
package com.cydario.main.ui.activity.grouping

import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.main.model.GroupFriendModel

class DeleteGroupingDialog(private val activity : ChatGroupingActivity,private val item : GroupFriendModel) : ICustomDialog {

    override fun cancel() {

    }

    override fun confirm() {
        activity.delGrouping(item)
    }
}
