package com.cydario.baselib.help

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.widget.ImageView
import com.cydario.baselib.BaseApp
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * Bitmap helpers: blurring what an image view shows, sizes of local and web images, scaling,
 * saving, and the folder photos are saved in.
 */
object BitmapUtils {

    /**
     * Blurs the picture the view shows: it is shrunk by [scale], blurred over [radius] pixels and
     * shown stretched back. A view without a bitmap is left as it is.
     */
    @JvmStatic
    fun blurView(view: ImageView, radius: Float, scale: Float) {
        val source = (view.drawable as? BitmapDrawable)?.bitmap ?: return
        val w = (source.width / scale.coerceAtLeast(1f)).toInt().coerceAtLeast(1)
        val h = (source.height / scale.coerceAtLeast(1f)).toInt().coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        boxBlur(small, (radius / scale.coerceAtLeast(1f)).toInt().coerceAtLeast(1))
        view.setImageBitmap(small)
    }

    private fun boxBlur(bitmap: Bitmap, r: Int) {
        val w = bitmap.width
        val h = bitmap.height
        val px = IntArray(w * h)
        bitmap.getPixels(px, 0, w, 0, 0, w, h)
        val out = IntArray(w * h)
        for (pass in 0..1) {
            val src = if (pass == 0) px else out
            val dst = if (pass == 0) out else px
            for (y in 0 until h) for (x in 0 until w) {
                var a = 0; var rr = 0; var g = 0; var b = 0; var n = 0
                for (k in -r..r) {
                    val xx = if (pass == 0) (x + k).coerceIn(0, w - 1) else x
                    val yy = if (pass == 0) y else (y + k).coerceIn(0, h - 1)
                    val c = src[yy * w + xx]
                    a += c ushr 24; rr += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                dst[y * w + x] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h)
    }

    /** The folder photos are saved in (the app's pictures folder). */
    @JvmStatic
    fun getCameraPath(): File {
        val dir = BaseApp.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: File(BaseApp.appContext.filesDir, Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        return dir
    }

    /** The bitmap scaled to width x height. */
    @JvmStatic
    fun getZoomBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width.coerceAtLeast(1), height.coerceAtLeast(1), true)

    /** Writes the bitmap as JPEG to the path. */
    @JvmStatic
    fun saveBitmap2FilePath(bitmap: Bitmap, path: String) {
        File(path).parentFile?.mkdirs()
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    /** Width and height of an image (web address, content uri or file), or null when unreadable. */
    @JvmStatic
    fun getNetWorkImgWh(url: String?): IntArray? {
        if (url.isNullOrEmpty()) return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        runCatching {
            when {
                url.startsWith("http") -> URL(url).openStream().use { BitmapFactory.decodeStream(it, null, options) }
                url.startsWith("content") -> BaseApp.appContext.contentResolver.openInputStream(Uri.parse(url))
                    ?.use { BitmapFactory.decodeStream(it, null, options) }
                else -> BitmapFactory.decodeFile(url, options)
            }
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        return intArrayOf(options.outWidth, options.outHeight)
    }

    /**
     * The size to show a local image at: its aspect kept, its width between [minWidth] and
     * [maxWidth].
     */
    @JvmStatic
    fun getLocImgWh(context: Context, path: String?, maxWidth: Int, minWidth: Int): IntArray {
        val wh = getNetWorkImgWh(path) ?: return intArrayOf(maxWidth, maxWidth)
        val width = wh[0].coerceIn(minWidth, maxWidth)
        return intArrayOf(width, (width.toLong() * wh[1] / wh[0]).toInt())
    }
}
