/*
 * Makes sure a video message has a local cover image and loads it into its thumbnail, and resolves
 * where the video plays from. checkAsyncLoad runs on the current account coroutine scope. If path
 * is empty or names a missing file, it asks OssManager to build a cover from url, width and
 * height. A non-empty result becomes coverUrl, the attachment JSON is saved through MsgManager,
 * and the thumbnail is then loaded on the Main dispatcher.
 */
package com.velretia.socket.uikit.attachment

import android.net.Uri
import com.velretia.socket.oss.OssManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.isViewValid
import com.cydario.commonlib.uikit.view.MsgThumbImageView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoAttachment: ImageAttachment() {

    var time: Double = 0.0

    /**
     * 判断是否需要异步加载图片
     * @param thumbnail 自定义加载控件
     */
    fun checkAsyncLoad(thumbnail: MsgThumbImageView, message: ChatMessage) {
        // When currentScope is null nothing is launched and the thumbnail keeps whatever it shows.
        AccountScopeManager.currentScope?.launch {
            val key = message.sessionId
            if (!path.isEmptyBase()) {
                if (!File(path.toString()).exists()) {
                    path = OssManager.instance.buildVideoCover(key, url, width, height)
                }
            } else {
                path = OssManager.instance.buildVideoCover(key, url, width, height)
            }
            // An empty cover result skips the save and the thumbnail update entirely.
            if (!path.isEmptyBase()) {
                coverUrl = path
                MsgManager.instance.updateMessageContent(key, toJson(), message.uuid)
                withContext(Dispatchers.Main) {
                    if (thumbnail.isViewValid()) {
                        val uri = Uri.fromFile(File(path.toString()))
                        // A path still ending in .mp4 is not shown as an image, so the error
                        // drawable is used.
                        if (path!!.endsWith(".mp4")) {
                            thumbnail.loadAsResource(R.drawable.nim_image_error)
                        } else {
                            // Set before loading so the message handed to loadAsUrl carries this
                            // attachment with the new coverUrl.
                            message.attachment = this@VideoAttachment
                            thumbnail.loadAsUrl(uri, message)
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取视频播放地址
     */
    fun getVideoUri(chatId: String): Uri? {
        // A local path from getLocalPath wins, and the converted remote url is used only when that
        // is null.
        return getLocalPath(chatId) ?: OssManager.instance.conversionUri(url.toString())
    }
}
