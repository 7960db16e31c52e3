package com.cydario.baselib.help

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.common.CommonUtils2
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Picture helpers: a view drawn into a bitmap, QR codes; and the text helpers of CommonUtils2.
 */
object CommonUtils {

    /** The view as it is drawn now, at its current size. */
    @JvmStatic
    fun getBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** A black-on-white QR code of the text, width x height pixels. */
    @JvmStatic
    fun createQRCode(content: String, width: Int, height: Int): Bitmap {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        val pixels = IntArray(width * height) { i -> if (matrix.get(i % width, i / width)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** The QR code with the logo in its middle, the logo [ratio] of the code's width wide. */
    @JvmStatic
    fun addLogo(src: Bitmap, logo: Bitmap, ratio: Float): Bitmap {
        val result = src.copy(Bitmap.Config.ARGB_8888, true)
        val side = (src.width * ratio).toInt().coerceAtLeast(1)
        val scaled = Bitmap.createScaledBitmap(logo, side, side, true)
        Canvas(result).drawBitmap(scaled, (src.width - side) / 2f, (src.height - side) / 2f, null)
        return result
    }

    @JvmStatic
    fun setConcatenatedText(prefix: String, suffix: String, textView: TextView) =
        CommonUtils2.setConcatenatedText(prefix, suffix, textView)

    @JvmStatic
    fun setFormattedText(prefix: String, value: Int, suffix: String, textView: TextView) =
        CommonUtils2.setFormattedText(prefix, value, suffix, textView)
}
