/*
 * Handles a look-permission pick: the argument is cast to Int as an index into the list, and that
 * VoteEnum's value and type go to the activity.
 */
package com.cydario.main.ui.activity.team.vote

import com.cydario.commonlib.constant.BaseCallBack

class PermissionPickerCallback(
    private val list: MutableList<VoteEnum>,
    private val activity: CreateVoteActivity
) : BaseCallBack {
    override fun callBack(a: Any) {
        val index = a as Int
        val vote = list[index]
        activity.vt.tvLookPermission.text = vote.value
        activity.mViewModel.att.lookPermission = vote.type
    }
}
