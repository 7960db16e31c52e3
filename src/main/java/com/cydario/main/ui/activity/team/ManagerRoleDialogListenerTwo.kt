/*
 * Demotion dialog callback that works the same way, with cancel doing nothing.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.widget.dialog.ICustomDialog

/**
 * 移除管理员角色确认监听器：确认后将成员角色设为普通成员。
 */
class ManagerRoleDialogListenerTwo(
    private val activity: EditManagerActivity,
    private val item: Member,
) : ICustomDialog {
    override fun cancel() {}
    /**
     * Sets activity.model to the member first, then overwrites role and userId in the shared map
     * before the request is sent.
     */
    override fun confirm() {
        activity.model = item
        activity.map["role"] = TeamRole.Member.value
        activity.map["userId"] = item.userId
        activity.mViewModel.increaseOrDecreaseAdmin(activity.map)
    }
}
