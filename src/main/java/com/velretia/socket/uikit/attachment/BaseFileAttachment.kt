/*
 * Base for file-backed attachments that turns a local path, a server url or a cover url into a Uri
 * for display. getMediaUri tries getLocalPath first and only then builds an OssManager Uri from
 * url, while VideoAttachment resolves coverUrl instead.
 */
package com.velretia.socket.uikit.attachment

import android.net.Uri
import com.velretia.socket.common.FileCache
import com.velretia.socket.oss.OssManager
import com.velretia.socket.uikit.UIKitImpl
import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.gson.toJsonString
import java.io.File

open class BaseFileAttachment : MsgAttachment {
    var path: String? = null  //本地路径
    var url: String? = null  //服务器路径
    var coverUrl: String? = null //封面路径
    var preload: Int? = null  //预加载 1.显示本地 0 显示服务端
    var code: String? = null //异常code
    var message: String? = null //异常信息

    /**
     * 获取本地路径
     */
    fun getLocalPath(chatId: String): Uri? {
        if (!path.isEmptyBase()) {
            if (path.toString().contains("content://"))
                return Uri.parse(path)
            else {
                val file = File(path ?: "")
                if (file.exists() && file.isFile) {
                    return Uri.fromFile(file)
                }
            }
        }
        // Otherwise the file name taken from url is looked up in a per-chat cache folder picked by
        // subtype: the audio folder, the getWordFile folder, or the picture folder for every other
        // subclass.
        if (!url.isEmptyBase()) {
            if (this is AudioAttachment) {
                val file = File(FileCache.getAudioFile(chatId), UIKitImpl.getNameFromUrl(url))
                if (file.exists() && file.isFile) {
                    return Uri.fromFile(file)
                }
            } else if (this is FileAttachment) {
                val file = File(FileCache.getWordFile(chatId), UIKitImpl.getNameFromUrl(url))
                if (file.exists() && file.isFile) {
                    return Uri.fromFile(file)
                }
            } else {
                val file = File(FileCache.getPictureFile(chatId), UIKitImpl.getNameFromUrl(url))
                if (file.exists() && file.isFile) {
                    return Uri.fromFile(file)
                }

            }
        }
        // Null means neither the path nor a cached download was found, which lets getMediaUri fall
        // through to a remote Uri.
        return null
    }

    open fun getMediaUri(chatId: String, isThumbnail: Boolean = false): Uri? {
        return when (this) {
            is VideoAttachment -> {
                if (!coverUrl.isEmptyBase()) {
                    val cacheFile = File(coverUrl.toString())
                    when {
                        cacheFile.exists() && cacheFile.isFile -> {
                            Uri.fromFile(cacheFile)
                        }
                        coverUrl.toString().contains("content://") -> Uri.parse(coverUrl)
                        isThumbnail -> OssManager.getInstance()
                            .getThumbnailUri(Uri.parse(coverUrl.toString()))
                        else ->
                            OssManager.getInstance().conversionUri(coverUrl.toString())
                    }
                } else null
            }
            else -> {
                // Example: path is empty and url is set but not yet cached, so getLocalPath
                // returns null and the Uri comes from OssManager, as a thumbnail when isThumbnail
                // is true.
                getLocalPath(chatId)
                ?: if (url.isEmptyBase()) null else {
                    if (isThumbnail) OssManager.getInstance()
                        .getThumbnailUri(Uri.parse(url.toString()))
                    else
                        OssManager.getInstance().conversionUri(url.toString())
                }

            }
        }
    }

    override fun toJson(): String {
        return toJsonString()
    }
}
