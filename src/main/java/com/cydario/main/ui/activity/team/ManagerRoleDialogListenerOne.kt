/*
 * Dialog callback that demotes a member: confirm writes the Member role and userId into the
 * activity's shared map (the same map bindOwner puts id into), then sends that map to the view
 * model.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.widget.dialog.ICustomDialog

/**
 * 移除管理员角色确认监听器：确认后将成员角色设为普通成员。
 */
class ManagerRoleDialogListenerOne(
    private val activity: EditManagerActivity,
    private val item: Member
) : ICustomDialog {
    override fun confirm() {
        activity.model = item
        activity.map["role"] = TeamRole.Member.value
        activity.map["userId"] = item.userId
        activity.mViewModel.increaseOrDecreaseAdmin(activity.map)
    }

    override fun cancel() {

    }
}
