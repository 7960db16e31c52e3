/*
 * On confirm, builds a team-session vote message for the activity's group, attaches the vote info,
 * logs it, sends it and finishes the activity. Cancel does nothing.
 */
package com.cydario.main.ui.activity.team.vote

import com.velretia.socket.log.loge
import com.velretia.socket.uikit.attachment.VoteAttachment
import com.velretia.socket.xmpp.MsgManager
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.widget.dialog.ICustomDialog

class VoteSendConfirmDialog(
    private val activity: VoteDetailActivity,
    private val info: VoteAttachment
) : ICustomDialog {
    override fun cancel() {}
    override fun confirm() {
        val message =
            MsgManager.instance.createMessage(
                activity.groupId, SessionTypeEnum.Team,
                MsgTypeEnum.vote
            )
        // The attachment is set before sendMessage so that the message goes out carrying the vote.
        message.attachment = info
        message.message.loge()
        MsgManager.instance.sendMessage(activity.groupId, message)
        activity.finish()
    }
}
