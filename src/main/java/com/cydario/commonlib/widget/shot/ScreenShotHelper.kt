package com.cydario.commonlib.widget.shot

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Tells when the user takes a screenshot: watches the media store for a new picture whose path
 * names a screenshot and that was added in the last few seconds, and hands its path on.
 */
class ScreenShotHelper private constructor(private val context: Context) {

    interface OnScreenShotListener {
        fun onShot(imagePath: String?)
    }

    private var listener: OnScreenShotListener? = null
    private var startTime = 0L
    private var lastPath: String? = null
    private val handler = Handler(Looper.getMainLooper())

    private val internalObserver = MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI)
    private val externalObserver = MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    fun setListener(listener: OnScreenShotListener?) {
        this.listener = listener
    }

    fun startListen() {
        startTime = System.currentTimeMillis()
        val resolver = context.contentResolver
        resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver)
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver)
    }

    fun stopListen() {
        val resolver = context.contentResolver
        resolver.unregisterContentObserver(internalObserver)
        resolver.unregisterContentObserver(externalObserver)
        listener = null
    }

    private fun onMediaChanged(uri: Uri) {
        val projection = arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED)
        val cursor = try {
            context.contentResolver.query(uri, projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")
        } catch (e: Exception) {
            null
        } ?: return
        cursor.use {
            if (!it.moveToFirst()) return
            val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)) ?: return
            val addedMs = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED)) * 1000
            if (isScreenShot(path, addedMs) && path != lastPath) {
                lastPath = path
                listener?.onShot(path)
            }
        }
    }

    private fun isScreenShot(path: String, addedMs: Long): Boolean {
        if (addedMs < startTime || System.currentTimeMillis() - addedMs > MAX_AGE_MS) return false
        val lower = path.lowercase()
        return KEYWORDS.any { lower.contains(it) }
    }

    private inner class MediaObserver(private val uri: Uri) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            onMediaChanged(uri)
        }
    }

    companion object {
        private const val MAX_AGE_MS = 10_000L
        private val KEYWORDS = arrayOf("screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture",
            "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap", "screen-cap", "screen cap", "截屏")

        @JvmStatic
        fun newInstance(context: Context): ScreenShotHelper = ScreenShotHelper(context)
    }
}
