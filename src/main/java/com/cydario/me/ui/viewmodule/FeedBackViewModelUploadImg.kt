/*
 * Pushes the image paths to OssManager as one OTHER-type batch, reporting through
 * UploadImgCallback.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.oss.OssManager
import com.velretia.socket.oss.OssType

/**
 * 上传图片
 */
internal suspend fun FeedBackViewModel.uploadImg(list: List<String>) {
    OssManager.getInstance().pushBatch(OssType.OTHER, list, UploadImgCallback(this))
}
