/*
 * Handles a friend being picked or unpicked in the select-friend list. In single mode, the view
 * model's selection is cleared and then holds at most the given user. In multi mode, a user
 * flagged isSelect is added unless the cap from the activity's option is reached, and an unflagged
 * user that is in the selection is removed. Every path except the cap ends in updateData.
 */
package com.cydario.main.ui.activity.friend

import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.constant.OnSelectFriendListener

/**
 * 选择联系人
 */
class SelectFriendListener(private val activity: SelectFriendActivity)
    : OnSelectFriendListener
{
    override fun onSelectFriend(user: User?) {
        if (activity.mAdapter.isSingle) { //单选
            activity.mViewModel.selectList.clear()
            if (null != user) activity.mViewModel.selectList.add(user)
            activity.db.recyclerView.post { activity.mAdapter.notifyDataSetChanged() }
        } else if (null != user && user.isSelect) {
            // At the cap, the user's flag is reset so the row shows unchecked again. The cap is
            // not applied while isSelectAll is set.
            if (activity.mViewModel.selectList.size >= activity.option!!.max && !activity.isSelectAll) {
                val msg = if (activity.mViewModel.type == 6) {
                    activity.getString(R.string.select_forward_max_vip, activity.option!!.max)
                } else {
                    activity.getString(R.string.select_forward_max, activity.option!!.max)
                }
                activity.showMessageDialog(msg, activity.getString(R.string.mine_konw), false, null, false)
                user.isSelect = false
                activity.db.recyclerView.post { activity.mAdapter.notifyDataSetChanged() }
                return
            } else {
                activity.mViewModel.selectList.add(user)
                activity.option?.selecteds?.add(user.id)
            }
        } else if (activity.mViewModel.selectList.contains(user)) {
            activity.mViewModel.selectList.remove(user)
            activity.option?.selecteds?.remove(user?.id)
        }
        activity.updateData()


    }

}
