/*
 * Starts background downloads for audio and file message attachments that are missing on disk. The
 * download callback ignores success and progress, and it retries a failed download once unless the
 * URL is a standby one. The singleton instance is created lazily under synchronization.
 */
package com.velretia.socket.xmpp

import com.velretia.socket.common.FileCache
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.uikit.attachment.AudioAttachment
import com.velretia.socket.uikit.attachment.FileAttachment
import com.velretia.socket.utils.DownloadCallback
import com.velretia.socket.utils.DownloadManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.tri.loader.isStandbyUrl
import com.blankj.utilcode.util.FileUtils
import java.io.File

class ListenerManager private constructor() {

    companion object {
        val instance: ListenerManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ListenerManager()
        }

        /** * 是否在下载 */
        fun isDownloadFile(message: ChatMessage): Boolean {
            // Returns true only for an audio or file attachment whose local path does not exist,
            // even when the URL turns out blank and nothing is downloaded; other attachments
            // return false.
            when (val attachment = message.attachment) {
                is AudioAttachment -> if (!FileUtils.isFileExists(attachment.path)) {
                    // Audio goes into the session's audio cache directory, under a file name taken
                    // from the URL.
                    downloadFile(message, FileCache.getAudioFile(message.sessionId), UIKitImpl.getNameFromUrl(attachment.url), attachment.url)
                    return true
                }
                is FileAttachment -> if (!FileUtils.isFileExists(attachment.path)) {
                    downloadFile(message, FileCache.getWordFile(message.sessionId), UIKitImpl.getNameFromUrl(attachment.url), attachment.url)
                    return true
                }
            }
            return false
        }

        private fun downloadFile(message: ChatMessage, appDir: File, fileName: String, url: String?) {
            // A null or blank URL starts no download.
            if (url.isNullOrBlank()){
                return
            }
            DownloadManager.getInstance().download(message, url, appDir.path, fileName, object : DownloadCallback {
                private var retried = false

                override fun onDownloadSuccess(chat: ChatMessage?, path: String) = Unit

                override fun onDownloading(progress: Int) = Unit

                override fun onDownloadFailed() {
                    // A failure retries the same request once unless the URL is a standby one.
                    if (!retried && !isStandbyUrl(url.toString())){
                        retried = true
                        // Passing this keeps the retried flag on the same callback, so a second
                        // failure stops without another retry.
                        DownloadManager.getInstance().download(message, url, appDir.path, fileName, this)
                    }
                }
            })
        }
    }
}
