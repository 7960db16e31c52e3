/*
 * Handles the result of a revoke-report request. On success it marks the notice as revoked (type
 * 12 for group reports, otherwise 10), saves the updated attachment locally, and redraws the list;
 * on failure it shows the server's message.
 */
package com.cydario.main.ui.activity.notice

import com.velretia.socket.http.RequestCallback
import com.velretia.socket.model.ReportModel
import com.velretia.socket.uikit.attachment.SystemNoticeModel
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.helper.logger.toast

class SystemNoticeConfirmCallback(private var activity: SystemNoticeActivity,private var model:ReportModel,private var att:SystemNoticeModel,private var chatMessage:ChatMessage) : RequestCallback<Any> {

    override fun onSuccess(result: Any) {

        activity.dismissLoading()

        if (model.type == 1) {
            // 12 and 10 are the msgType values that the adapter renders with the grey revoked
            // label.
            att.msgType = 12
        } else {
            att.msgType = 10
        }
        //更新本地消息内容
        MsgManager.getInstance().updateMessageContent(chatMessage.sessionId, att.toJson(), chatMessage.uuid)
        // The local message content is updated before the list is redrawn.
        activity.adapter.notifyDataSetChanged()
        activity.toast("撤销成功")
    }

    override fun onFailed(error: Int, msg: String) {
        activity.dismissLoading()
        activity.toast(msg)
    }
}
