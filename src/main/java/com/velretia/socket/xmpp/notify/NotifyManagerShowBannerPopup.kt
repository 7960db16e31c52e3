/*
 * Shows a chat message in the shared NoticeBannerPopup instance, passing along the call and
 * protect flags.
 */
package com.velretia.socket.xmpp.notify

import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.uikit.view.NoticeBannerPopup

internal suspend fun showBannerPopup(message: ChatMessage, isCall: Boolean, isProtect: Boolean) {
    val noticePopup = NoticeBannerPopup.getInstance()
    noticePopup.show(
        message,
        isCall,
        isProtect
    )
}
