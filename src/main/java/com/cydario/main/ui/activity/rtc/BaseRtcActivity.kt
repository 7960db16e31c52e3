package com.cydario.main.ui.activity.rtc

import android.content.Intent
import android.os.Bundle
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.uikit.attachment.VideoCallAttachment
import com.cydario.commonlib.uikit.rtc.IRtcEventHandler
import com.cydario.commonlib.uikit.rtc.RtcEngineUtils
import com.cydario.commonlib.uikit.rtc.VoiceFloatingService
import socket.db.model.ChatMessage
import socket.xmpp.MessageBuilder

/**
 * The Agora call screens' base: while the screen exists it receives the engine's events
 * (RtcEngineUtils.mIRtcEventHandler); it can shrink the call to the floating button and refuse
 * an invite that was not answered. mIsClose marks a screen that is closing because the call ended.
 */
abstract class BaseRtcActivity<VM : BaseViewModel> : BaseActivity<VM>(), IRtcEventHandler {

    var mIsClose = false

    override fun onCreate(savedInstanceState: Bundle?) {
        RtcEngineUtils.getInstance().mIRtcEventHandler = this
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        if (RtcEngineUtils.getInstance().mIRtcEventHandler === this) {
            RtcEngineUtils.getInstance().mIRtcEventHandler = null
        }
        super.onDestroy()
    }

    override fun createObserver() {
    }

    /** The call goes on behind the floating button (VoiceFloatingService), which leads back here. */
    fun showFloatingView() {
        startService(Intent(this, VoiceFloatingService::class.java))
    }

    /** Sends the pending invite back to the caller as refused, as the floating invite's hang-up does. */
    fun refusedCall() {
        val message = RtcEngineUtils.getInstance().msgContent as? ChatMessage ?: return
        val attachment = message.attachment as? VideoCallAttachment ?: return
        attachment.status = CallStatusEnum.refused.type
        message.attachment = attachment
        message.chatId = message.sessionId
        message.userId = com.cydario.commonlib.helper.ext.getUserId().orEmpty()
        message.messageState = MsgStatusEnum.sending.status
        MessageBuilder.with().sendMessage(message.sessionId, message)
    }
}
