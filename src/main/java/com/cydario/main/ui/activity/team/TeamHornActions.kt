/*
 * Helpers for the team horn screen that work on a TeamHornActivity's message list, message store
 * and view model. clearAllHorns deletes the stored horn messages, revokes them in one call and
 * then clears the list on the main thread. checkReleaseHorn runs the team mute check, the personal
 * mute check and the VIP check in turn, and stops at the first one that fails.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun submitLoadedList(activity: TeamHornActivity, list: List<ChatMessage>) {
    activity.submitList(list)
}

internal suspend fun clearAllHorns(activity: TeamHornActivity) {
    // This holds the activity's own list, so the uuids are joined for the revoke before the same
    // list is cleared below.
    val list = activity.data
    MsgManager.getInstance()
        .deleteMessageChatType(activity.teamId.toString(), MsgTypeEnum.groupHorn.type)
    activity.revokeMessage(list.joinToString(",") { it.uuid })
    withContext(Dispatchers.Main) {
        activity.toast("清空成功")
        list.clear()
        activity.notifyDataSetChanged()
    }
}

internal fun checkReleaseHorn(activity: TeamHornActivity, team: TeamModel?, teamMember: Member?) {
    // A null team fails both tests, so only the member checks apply, and managers get past a
    // team-wide mute.
    if (team?.allowProhibitSpeak == 0 || (team?.autoSpeak == 1 && DateUtils.isTimeFrame(team.autoSpeakTime, false))) {
        if (!TeamRole.isManager(teamMember?.role)) {
            activity.checkReleaseDialog("该群禁言中，无法发布群喇叭消息", false)
            return
        }
    }
    if (teamMember != null && teamMember.prohibitSpeak == 0 && teamMember.prohibitSpeakTime > ConfigOptions.currentTimeMillis()) {
        activity.checkReleaseDialog("你被禁言中，无法发布群喇叭消息", false)
        return
    }
    // Null user info is not equal to 0, so that case goes on to groupHorn.
    if (loginUserInfo()?.vipType == 0) {
        activity.showOpenVipDialog()
    } else {
        activity.mViewModel.groupHorn()
    }
}
