/*
 * Download callback that only stores the finished file's local path on its attachment. Progress
 * and failure are ignored, so on failure the path stays unchanged.
 */
package com.talbefen.messaging.ui

import com.velretia.socket.uikit.attachment.BaseFileAttachment
import com.velretia.socket.utils.DownloadCallback
import com.velretia.socket.xmpp.db.model.ChatMessage

class MessagingDownloadCallback(val attachment: BaseFileAttachment) : DownloadCallback {

    override fun onDownloadSuccess(msg: ChatMessage?, path: String) {
        attachment.path = path
    }

    override fun onDownloading(progress: Int) {
    }

    override fun onDownloadFailed() {
    }
}
