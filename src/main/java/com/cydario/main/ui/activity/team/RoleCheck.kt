/*
 * Compares the login member's role with the viewed member's role and sets the view model's show
 * values and manager flags to match; a null login member matches neither branch, so nothing
 * changes.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.helper.ext.visible

suspend fun TeamMemberInfoActivity.checkRole(memberLogin: Member?) {
    // Owners, and super managers viewing a member below their own rank, get the full controls
    if ((memberLogin != null && memberLogin.role == TeamRole.Owner.role) ||
            (memberLogin?.role == TeamRole.ManagerSuper.role && mViewModel.member?.role != TeamRole.Owner.role && mViewModel.member?.role != TeamRole.ManagerSuper.role)) {
        mViewModel.ownerShow.value = 0
        mViewModel.managerShow.value = 0
        binding?.rootLayout?.visible()
        // isManager holds only when the viewed member is a plain Manager.
        mViewModel.isManager.value = mViewModel.member?.role == TeamRole.Manager.role
        mViewModel.isManagerRole = true
    } else if (memberLogin?.role == TeamRole.Manager.role && !TeamRole.isManager(mViewModel.member?.role)) {
        mViewModel.managerShow.value = 0
        mViewModel.isManagerRole = true
    }
}
