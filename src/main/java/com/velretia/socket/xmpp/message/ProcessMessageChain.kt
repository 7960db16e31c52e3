/*
 * Runs a chat message through MessageProcessor.dispatch, then notifies listeners, applies the
 * message and checks call notices. A null dispatch result ends the chain with null. A video call
 * whose attachment is missing or not in the start status is returned right after dispatch, with no
 * notify, apply or call-notice check.
 */
package com.velretia.socket.xmpp.message

import com.velretia.socket.uikit.attachment.VideoCallAttachment
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.notify.NotifyManager
import com.cydario.baselib.base.constant.CallStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.other.isEmptyBase
import kotlin.jvm.internal.Ref

suspend fun processMessageChain(
    message: ChatMessage,
    preFetchHttp: Ref.BooleanRef,
    isReceive: Boolean
): ChatMessage? {
    var message = message
    // A message without an owner is given the logged-in account's id before dispatch.
    if (message.ownerId.isEmptyBase()) {
        message.ownerId = ConfigOptions.loginId
    }
    // The caller's preFetchHttp flag is read once here and passed on to dispatch.
    val processed = MessageProcessor.dispatch(message, preFetchHttp.element) ?: return null
    if (processed.msgType == MsgTypeEnum.videoCall) {
        val vca = processed.attachment as? VideoCallAttachment
        if (vca == null || vca.status != CallStatusEnum.start.type) {
            return processed
        }
    }
    // Group voice calls are notified and applied on a copy; the original is returned
    message = if (processed.msgType == MsgTypeEnum.GroupVoiceCall) {
        processed.clone()
    } else {
        processed
    }
    // Offline messages are still applied, but listeners are not notified.
    if (!processed.isOfflineMsg) {
        MsgManager.getInstance().notifyMessage(message)
    }
    MessageProcessor.applyMessage(message)
    if (isReceive) {
        // The call-notice check gets the processed message, not the group-voice-call copy, and
        // runs only for received messages.
        NotifyManager.checkCallNotice(processed)
    }
    return processed
}
