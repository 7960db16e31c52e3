/*
 * Sends the member's role to GroupManager; userId and member must be non-null.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.GroupManager

suspend fun TeamMemberInfoActivity.syncMemberRole() {
    GroupManager.getInstance().updateMemberRole(mViewModel.teamId.toString(), mViewModel.userId!!, mViewModel.member!!.role)
}
