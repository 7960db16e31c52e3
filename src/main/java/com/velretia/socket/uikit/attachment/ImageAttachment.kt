package com.velretia.socket.uikit.attachment

/**
 * 图片附件（视频附件继承它的宽高）
 */
open class ImageAttachment : BaseFileAttachment() {
    var width: Double = 0.0
    var height: Double = 0.0
}
