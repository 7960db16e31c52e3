package com.linecorp.apng

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.cydario.baselib.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ApngDecodeTest {
    private fun ByteArrayOutputStream.chunk(type: String, body: ByteArray) {
        val crc = CRC32().apply { update(type.toByteArray()); update(body) }
        write(ByteBuffer.allocate(4).putInt(body.size).array()); write(type.toByteArray()); write(body)
        write(ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
    }

    /** Zlib-compressed rows of one colour (filter byte 0, then RGBA per pixel). */
    private fun pixels(size: Int, rgba: Int) = ByteArrayOutputStream().also { out ->
        DeflaterOutputStream(out).use { z ->
            repeat(size) { z.write(0); repeat(size) { z.write(ByteBuffer.allocate(4).putInt(rgba).array()) } }
        }
    }.toByteArray()

    private fun frameControl(seq: Int) = ByteBuffer.allocate(26).putInt(seq).putInt(4).putInt(4).putInt(0).putInt(0)
        .putShort(1).putShort(10).put(0).put(0).array() // 100 ms, keep, replace

    @Test
    fun decodesTheFramesAndReportsEachNewLoop() {
        val apng = ByteArrayOutputStream().apply {
            write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            chunk("IHDR", ByteBuffer.allocate(13).putInt(4).putInt(4).put(8).put(6).put(0).put(0).put(0).array())
            chunk("acTL", ByteBuffer.allocate(8).putInt(2).putInt(0).array())
            chunk("fcTL", frameControl(0))
            chunk("IDAT", pixels(4, 0xFF0000FF.toInt()))
            chunk("fcTL", frameControl(1))
            chunk("fdAT", ByteBuffer.allocate(4).putInt(2).array() + pixels(4, 0x0000FFFF))
            chunk("IEND", ByteArray(0))
        }.toByteArray()

        val drawable = ApngDrawable.decode(apng.inputStream())
        assertEquals(2, drawable.frameCount)
        assertEquals(200, drawable.durationMillis)
        val loops = mutableListOf<Int>()
        drawable.registerRepeatAnimationCallback(object : RepeatAnimationCallback {
            override fun onAnimationRepeat(drawable: ApngDrawable, nextLoopIndex: Int) {
                loops += nextLoopIndex
            }
        })
        val shown = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        fun colourAfter(ms: Long): Int {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(ms))
            drawable.draw(Canvas(shown))
            return shown.getPixel(2, 2)
        }
        drawable.start()
        assertEquals(Color.RED, colourAfter(0))
        assertEquals(Color.BLUE, colourAfter(150))
        assertEquals(Color.RED, colourAfter(100))
        assertEquals(listOf(1), loops)
    }
}
