/*
 * Scans the locally stored group notice messages and turns each one carrying a remove, admin set
 * or cancel, group transfer or member exit notification into a TeamNoticeModel with group name,
 * number, id and cover.
 */
package com.cydario.main.ui.activity.notice

import com.velretia.socket.model.TeamNoticeModel
import com.velretia.socket.uikit.attachment.NotificationAttachment
import com.velretia.socket.xmpp.MsgManager
import com.cydario.baselib.base.constant.TeamNoticeTypeEnum

/**
 * @Description:获取本地的群通知消息
 */
suspend fun getLocTeamNotice(): ArrayList<TeamNoticeModel> {
    return ArrayList<TeamNoticeModel>().apply {
        MsgManager.instance.getChatMessageGroupNotice().iterator().forEach {
            // The safe cast makes messages without a NotificationAttachment drop out rather than
            // throw.
            var attachment = it.attachment as? NotificationAttachment
            attachment?.let { notification ->
                if (notification.type == TeamNoticeTypeEnum.remove.type
                    || notification.type == TeamNoticeTypeEnum.setAdmin.type
                    || notification.type == TeamNoticeTypeEnum.setAdminCancel.type
                    || notification.type == TeamNoticeTypeEnum.transferGroup.type
                    || notification.type == TeamNoticeTypeEnum.memberExit.type
                ) {
                    var model = TeamNoticeModel()
                    // A missing team name, account or header becomes an empty string, and the id
                    // comes from the message session.
                    model.name = it.fromTeamName ?: ""
                    model.groupNo = it.fromTeamAccount ?: ""
                    model.groupId = it.sessionId
                    model.cover = it.fromTeamHeader ?: ""
                    add(model)
                }
            }
        }
    }

}
