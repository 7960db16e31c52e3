package com.cydario.commonlib.config

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.velretia.socket.model.Entry
import com.cydario.commonlib.tri.loader.load

/**
 * The emoji of the input panel. The built-in set types plain Unicode emoji into the text, so a
 * message needs no key table to show them; an entry with a picture address (an animated emoji)
 * is sent as its text alone and shown big as that picture.
 */
object EmojiManager {

    private val defaultEntries = mutableListOf<Entry>()

    @JvmStatic
    fun init() {
        synchronized(defaultEntries) {
            if (defaultEntries.isNotEmpty()) return
            DEFAULT_EMOJI.forEach { defaultEntries.add(Entry(String(Character.toChars(it)))) }
        }
    }

    fun getDefaultEntries(): List<Entry> {
        init()
        return defaultEntries
    }

    /** 1 when the message is exactly one animated emoji (shown as its picture), else 0. */
    fun getEmojiType(text: String?): Int =
        if (text != null && getDefaultEntries().any { it.url != null && it.text == text }) 1 else 0

    fun loadEmojiGif(imageView: ImageView, text: String?, uuid: String?) {
        val entry = getDefaultEntries().firstOrNull { it.text == text && it.url != null } ?: return
        imageView.load(entry.url)
    }

    /** The emoji drawn as a picture, for the panel's grid. */
    @JvmStatic
    fun getDrawable(context: Context, text: String): Drawable {
        val size = (28 * context.resources.displayMetrics.density).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = size * 0.8f
            textAlign = Paint.Align.CENTER
        }
        val baseline = size / 2f - (paint.descent() + paint.ascent()) / 2
        Canvas(bitmap).drawText(text, size / 2f, baseline, paint)
        return BitmapDrawable(context.resources, bitmap)
    }

    private val DEFAULT_EMOJI = intArrayOf(
        0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
        0x1F60D, 0x1F618, 0x1F61C, 0x1F60E, 0x1F914, 0x1F610, 0x1F611, 0x1F644, 0x1F60F, 0x1F623,
        0x1F625, 0x1F62E, 0x1F62A, 0x1F62B, 0x1F634, 0x1F60C, 0x1F61B, 0x1F612, 0x1F613, 0x1F614,
        0x1F615, 0x1F632, 0x1F616, 0x1F61E, 0x1F61F, 0x1F624, 0x1F622, 0x1F62D, 0x1F628, 0x1F629,
        0x1F631, 0x1F633, 0x1F621, 0x1F620, 0x1F637, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F4AA,
        0x1F44C, 0x270C, 0x1F91D, 0x1F339, 0x1F381, 0x1F389, 0x2764, 0x1F494, 0x1F525, 0x1F4A9,
    )
}
