/*
 * Handles member updates: a non-null member refreshes chat info, is stored on the view model and
 * then triggers a role check; a null member only reads groupMemberDetail.
 */
package com.cydario.main.ui.activity.friend

import com.velretia.socket.xmpp.db.model.Member

class PersonalInfoMemberObserver(private val activity: PersonalInfoActivity) : suspend (Member?) -> Unit {

    override suspend fun invoke(member: Member?) {
        if (member != null) {
            activity.mViewModel.updateChatInfo(member)
            activity.mViewModel.member = member
            activity.roleCheck()
        }
        if (member == null) {
            activity.mViewModel.groupMemberDetail
        }
    }
}
