package com.velretia.socket.uikit.attachment

/**
 * 文件附件
 */
class FileAttachment : BaseFileAttachment() {
    var name: String? = null //文件名
    var size: Long = 0 //文件大小(字节)
    var type: String? = null //文件后缀
}
