/*
 * Starts adding a team member as a friend; a protected team blocks non-managers with a message
 * dialog, otherwise the flow goes to a verification popup or straight to add().
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.db.model.TeamModel
import com.lxj.xpopup.XPopup
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.ui.view.AddFirendVildDialog
import kotlinx.coroutines.CoroutineScope

fun TeamMemberViewModel.addFriend(team: TeamModel?, v: View, scope: CoroutineScope) {
    // 是否开启群保护
    if (team?.protect == 1 && !TeamRole.isManager(team?.role)) {
        v.context.showMessageDialog("该群已开启群成员保护,无法添加好友", getString(R.string.determine), false, null)
        return
    }
    // A null isVerifLayout value counts as false, so add() runs.
    if(isVerifLayout.value==true) XPopup.Builder(v.context).asCustom(AddFirendVildDialog(v.context, scope)).show() else add()
}
