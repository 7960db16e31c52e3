package compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses images one at a time and reports each result on [handler]'s thread (it is the
 * handler's callback). An image is scaled down by a power of two so that its longer side is about
 * 1280 px, then written as JPEG at [quality] into [target] (a folder; the app's cache folder when
 * null). A GIF, or a file under 100 KB, is passed on as it is.
 */
class CompressWorker : Handler.Callback {
    var target: String? = null
    var callback: CompressCallback? = null
    var quality = 100
    var handler: Handler? = null

    /** Runs on a worker thread: compresses [item] and posts the outcome. */
    fun compress(context: Context, item: CompressTarget) {
        handler?.sendMessage(Message.obtain(handler, MSG_START))
        try {
            val result = compressOne(context, item)
            handler?.sendMessage(Message.obtain(handler, MSG_SUCCESS, arrayOf<Any?>(item.getPath(), result)))
        } catch (e: Throwable) {
            handler?.sendMessage(Message.obtain(handler, MSG_ERROR, arrayOf<Any?>(item.getPath(), e)))
        }
    }

    private fun compressOne(context: Context, item: CompressTarget): File {
        val path = item.getPath()
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        item.open().use { BitmapFactory.decodeStream(it, null, bounds) }
        val original = File(path)
        if (bounds.outMimeType == "image/gif" || (original.isFile && original.length() < 100 * 1024)) {
            if (original.isFile) return original
        }
        var sample = 1
        val longer = maxOf(bounds.outWidth, bounds.outHeight)
        while (longer / (sample * 2) >= 1280) sample *= 2
        val bitmap = item.open().use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IllegalArgumentException("not an image: $path")
        val dir = File(target ?: context.cacheDir.absolutePath).apply { mkdirs() }
        val out = File(dir, "compress_${System.currentTimeMillis()}_${(Math.random() * 1000).toInt()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        bitmap.recycle()
        return out
    }

    override fun handleMessage(msg: Message): Boolean {
        val cb = callback ?: return false
        when (msg.what) {
            MSG_START -> cb.onStart()
            MSG_SUCCESS -> (msg.obj as Array<*>).let { cb.onSuccess(it[0] as String?, it[1] as File?) }
            MSG_ERROR -> (msg.obj as Array<*>).let { cb.onError(it[0] as String?, it[1] as Throwable?) }
        }
        return false
    }

    companion object {
        private const val MSG_SUCCESS = 0
        private const val MSG_START = 1
        private const val MSG_ERROR = 2
    }
}
