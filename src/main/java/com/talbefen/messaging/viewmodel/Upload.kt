/*
 * Uploads local files as one CHAT batch. It then points each matching attachment at its returned
 * URL and builds the message.
 */
package com.talbefen.messaging.viewmodel

import com.velretia.socket.oss.OssManager
import com.velretia.socket.oss.OssType
import com.velretia.socket.uikit.attachment.BaseFileAttachment

/**
 * 上传文件
 */
internal suspend fun MessagingViewModel.upload(
    list: MutableList<String>,
    listBaseFile: MutableList<BaseFileAttachment>
) {
    OssManager.instance.pushBatch(OssType.CHAT, list) {
        // Results are paired by position, so listBaseFile must be in the same order as list.
        it.forEachIndexed { index, s ->
            listBaseFile[index].apply {
                path = null
                url = s
            }
        }
        // Runs only after every attachment has been updated.
        createMessaging()
    }
}
