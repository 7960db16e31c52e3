/*
 * Shares content to QQ or WeChat. For QQ it only forwards the fields as extras to QQShareActivity.
 * For WeChat it builds a WXMediaMessage whose content is a local image if the file exists,
 * otherwise a web link. It returns null when the request is handed to WeChat and a message string
 * in every other case. Thumbnails are decoded with downsampling, scaled to 300px on the longer
 * edge and JPEG-compressed toward 32KB, falling back to the app icon.
 */
package com.cydario.haiou

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.FileProvider
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.cydario.commonlib.constant.AppConfig
import com.cydario.main.ui.viewmodel.RouteNavigator
import java.io.ByteArrayOutputStream
import java.io.File

/** 通过原生 QQ / 微信 SDK 分享。 */
object NativeShare {

    /**
     * Used both as the downsampling target when decoding and as the longest edge of the final
     * thumbnail.
     */
    private const val THUMB_SIZE = 300
    /** 微信缩略图上限 32KB */
    private const val THUMB_MAX_BYTES = 32 * 1024

    fun shareQq(
        context: Context,
        title: String,
        desc: String?,
        imagePath: String?,
        url: String?
    ) {
        val intent = Intent(context, QQShareActivity::class.java).apply {
            putExtra("extra_title", title)
            putExtra("extra_desc", desc)
            putExtra("extra_image", imagePath)
            putExtra("extra_url", url)
        }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun shareWechat(
        context: Context,
        toMoments: Boolean,
        title: String,
        desc: String?,
        imagePath: String?,
        url: String?
    ): String? {
        val api = AppConfig.wxApi
        if (!api.isWXAppInstalled) return "未安装微信"
        val msg = WXMediaMessage().apply {
            this.title = title
            // An empty description falls back to the title.
            this.description = desc ?: title
        }
        // An existing image file takes precedence over url; the link is used only when the path is
        // blank or the file is missing, and if neither is usable the method returns before WeChat
        // is contacted.
        if (!imagePath.isNullOrBlank() && RouteNavigator.isFileExists(imagePath)) {
            msg.mediaObject = WXImageObject().apply {
                setImagePath(wechatImageUri(context, imagePath))
            }
            msg.thumbData = loadFileThumb(context, imagePath)
        } else if (!url.isNullOrBlank()) {
            msg.mediaObject = WXWebpageObject().apply {
                webpageUrl = url
            }
            msg.thumbData = loadAppIconThumb(context)
        } else {
            return "分享链接为空"
        }
        return try {
            val req = SendMessageToWX.Req().apply {
                transaction = "share_${System.currentTimeMillis()}"
                this.message = msg
                scene = if (toMoments) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
            }
            // A false return from sendReq and any thrown exception produce the same message.
            if (api.sendReq(req)) null else "分享失败"
        } catch (_: Exception) {
            "分享失败"
        }
    }

    /** 微信小缩略图（JPEG，尽量压到 32KB 内） */
    private fun loadFileThumb(context: Context, path: String): ByteArray {
        val bmp = decodeSampledBitmap(path, THUMB_SIZE, THUMB_SIZE)
        if (bmp != null) return compressToBytes(bmp)
        // Used when the file cannot be decoded, so the thumbnail is never left unset.
        return loadAppIconThumb(context)
    }

    private fun loadAppIconThumb(context: Context): ByteArray {
        val drawable = context.packageManager.getApplicationIcon(context.packageName)
        // If the icon cannot be rasterized, an empty thumbnail is sent.
        val bmp = drawableToBitmap(drawable) ?: return ByteArray(0)
        return compressToBytes(bmp)
    }

    /** 按目标尺寸下采样解码 */
    private fun decodeSampledBitmap(path: String, reqW: Int, reqH: Int): Bitmap? {
        return try {
            // The first pass reads only the dimensions, without allocating pixels.
            var options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            var sampleSize = 1
            // Doubles the sample size until both edges are at most twice the request; for example,
            // 4000x3000 with 300 goes through 1, 2, 4 and stops at 8, decoding about 500x375.
            while (options.outWidth / sampleSize > reqW * 2 || options.outHeight / sampleSize > reqH * 2) {
                sampleSize *= 2
            }
            options = BitmapFactory.Options().apply {
                inSampleSize = sampleSize
                // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, which JPEG output
                // does not need.
                inPreferredConfig = Bitmap.Config.RGB_565
            }
            BitmapFactory.decodeFile(path, options)
        } catch (_: Exception) {
            null
        }
    }

    private fun compressToBytes(src: Bitmap): ByteArray {
        val bmp = scaleTo(src, THUMB_SIZE)
        val stream = ByteArrayOutputStream()
        // Tries quality 90, 80 and so on down to 40 at most; the loop stops once the output is
        // 32KB or less, or after the quality-40 pass, so the result may still exceed the limit.
        var quality = 90
        do {
            stream.reset()
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            quality -= 10
        } while (stream.size() > THUMB_MAX_BYTES && quality > 30)
        // Only the scaled copy is recycled; src may be the icon drawable's own bitmap and must
        // stay usable.
        if (bmp != src) bmp.recycle()
        return stream.toByteArray()
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        return try {
            // Drawables with no intrinsic size report non-positive values; 1 keeps createBitmap
            // from rejecting a zero dimension.
            val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
            val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, w, h)
            drawable.draw(canvas)
            bitmap
        } catch (_: Exception) {
            null
        }
    }

    private fun scaleTo(src: Bitmap, maxSize: Int): Bitmap {
        val w = src.width
        val h = src.height
        if (w <= maxSize && h <= maxSize) return src
        // Scales by the longer edge; for example, 500x375 with 300 gives a scale of 0.6 and a size
        // of 300x225.
        val scale = maxSize.toFloat() / maxOf(w, h)
        // Keeps very thin images from rounding an edge to 0 pixels.
        val nw = (w * scale).toInt().coerceAtLeast(1)
        val nh = (h * scale).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(src, nw, nh, true)
    }

    /** Android 11+ 给微信授予 content:// Uri 读取权限 */
    private fun wechatImageUri(context: Context, path: String): String {
        // Below Android 11 the raw file path is passed to WeChat unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return path
        return try {
            val file = File(path)
            // Throws if no FileProvider with this authority covers the file, in which case the
            // catch falls back to the raw path.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
            // Grants the WeChat package read access to the URI, so WeChat can open the file
            // through it.
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            uri.toString()
        } catch (_: Exception) {
            path
        }
    }
}
