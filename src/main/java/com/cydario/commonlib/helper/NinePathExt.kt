/*
 * Sets a view's background from a chat bubble image URL. Non-http URLs get the default resource;
 * otherwise the bitmap is taken from an in-memory cache, then from the bubble folder on disk, and
 * last from a download. The URL is stored in the view's chat_image_tag tag first, so a download
 * that finishes after the view has been bound to another URL leaves it untouched. Decoded bitmaps
 * go into the cache, and loadBubble picks a nine-patch or plain drawable.
 */
package com.cydario.commonlib.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.NinePatchDrawable
import android.util.LruCache
import android.view.View
import android.widget.TextView
import com.velretia.socket.common.FileCache
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.utils.DownloadCallback
import com.velretia.socket.utils.DownloadManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.xiaomi.mipush.sdk.x_2
import com.cydario.commonlib.R
import java.io.File

/**
 * No sizeOf override, so the limit counts entries: at most 20 bitmaps, least recently used evicted
 * first.
 */
private val listBubble = LruCache<String, Bitmap>(20)

private fun loadBubble(view: View, bitmap: Bitmap) {
    val chunk = bitmap.ninePatchChunk
    // Only a bitmap carrying a valid nine-patch chunk stretches as a bubble; others are drawn as a
    // plain bitmap.
    if (NinePatch.isNinePatchChunk(chunk)) {
        view.background = NinePatchDrawable(
            view.context.resources,
            bitmap,
            chunk,
            x_2.t(chunk),
            null
        )
    } else {
        view.background = BitmapDrawable(view.context.resources, bitmap)
    }
}

private fun loadDefaultBg(view: View, defaultBg: Int) {
    if (view is TextView) {
        view.setTextColor(getKtxColor(R.color.color_333333))
    }
    view.setBackgroundResource(defaultBg)
}

fun View.loadNineBg(
    url: String,
    default: Int = UIKitImpl.messageRightBackground,
    isHorver: Boolean = false
) {
    val view = this
    view.setTag(R.id.chat_image_tag, url)
    if (url.isNullOrEmpty() || !url.startsWith("http")) { //本地
        view.setBackgroundResource(default)
    } else {
        var bitmap: Bitmap? = listBubble.get(url)
        // A recycled bitmap can't be drawn, so it falls through to disk or download.
        if (bitmap != null && !bitmap.isRecycled) {
            loadBubble(view, bitmap)
        } else {
            val file = File(FileCache.getBubblePath(), UIKitImpl.getNameFromUrl(url))
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.path)
                // If the file fails to decode, control falls through to a fresh download.
                if (bitmap != null) {
                    listBubble.put(url, bitmap)
                    loadBubble(view, bitmap)
                    return
                }
            }
            val chat = ChatMessage()
            chat.message = url
            DownloadManager.getInstance()
                .download(chat, url, FileCache.getBubblePath(), UIKitImpl.getNameFromUrl(url, true), object : DownloadCallback {
                           override fun onDownloadSuccess(
                               chatMessage: ChatMessage?,
                               filePath: String?
                           ) {
                               // Cached even when the view has moved on, so a later bind to this
                               // URL hits memory.
                               val map = if (filePath == null) null else BitmapFactory.decodeFile(filePath)
                               if (map != null) {
                                   listBubble.put(url, map)
                               }
                               val tag: Any? = view.getTag(R.id.chat_image_tag)
                               val path = tag.toString()
                               // chat.message holds the requested URL; a mismatch means the view
                               // was reused for another bubble.
                               if (path != chat.message) {
                                   return
                               }
                               if (map == null) {
                                   loadDefaultBg(view, default)
                               } else {
                                   loadBubble(view, map!!)
                               }
                           }

                           override fun onDownloadFailed() {
                               val tag: Any? = view.getTag(R.id.chat_image_tag)
                               val path = tag.toString()
                               if (path == chat.message) {
                                   loadDefaultBg(view, default)
                               }
                           }

                           override fun onDownloading(progress: Int) {
                           }
                       })
        }
    }
}
