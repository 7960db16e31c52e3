package com.cydario.commonlib.widget.code.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cydario.commonlib.R

/**
 * The word captcha: the picture, and the words to tap on it in order. Each tap is marked with its
 * number; when as many taps as words are in, [onDone] gets the points on the server's
 * 310-pixel-wide scale.
 */
class WordImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onDone: ((List<Pair<Double, Double>>) -> Unit)? = null

    private val cover: ImageView
    private val tip: TextView
    private var picture: Bitmap? = null
    private var words: List<String> = emptyList()
    private val taps = ArrayList<Pair<Float, Float>>()

    init {
        LayoutInflater.from(context).inflate(R.layout.word_view, this, true)
        cover = findViewById(R.id.word_iv_cover)
        tip = findViewById(R.id.word_v_flash)
        cover.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP && taps.size < words.size) {
                taps.add(event.x to event.y)
                view.post(WordImageRefreshTask(this, 1))
                if (taps.size == words.size && view.width > 0) {
                    val scale = DragImageView.SERVER_WIDTH / view.width
                    onDone?.invoke(taps.map { (x, y) -> x * scale to y * scale })
                }
            }
            true
        }
    }

    /** Shows a new picture and its words; earlier taps are cleared. */
    fun setUp(picture: Bitmap, words: List<String>) {
        this.picture = picture
        this.words = words
        clear()
    }

    fun clear() {
        taps.clear()
        post(WordImageRefreshTask(this, 0))
        post(WordImageRefreshTask(this, 1))
    }

    companion object {
        /** The prompt: the words to tap, in order. */
        @JvmStatic
        fun generateCodeText(view: WordImageView) {
            view.tip.text = "请依次点击【${view.words.joinToString(",")}】"
        }

        /** The picture with a numbered mark at each tap so far. */
        @JvmStatic
        fun drawCodeImage(view: WordImageView) {
            val picture = view.picture ?: return
            val width = view.cover.width
            if (width <= 0 || view.taps.isEmpty()) {
                view.cover.setImageBitmap(picture)
                return
            }
            val scale = picture.width.toFloat() / width
            val marked = picture.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(marked)
            val dot = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF4F92F7") }
            val number = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textSize = 12f * scale * view.resources.displayMetrics.density
                textAlign = Paint.Align.CENTER
            }
            view.taps.forEachIndexed { i, (x, y) ->
                val r = 10f * scale * view.resources.displayMetrics.density
                canvas.drawCircle(x * scale, y * scale, r, dot)
                canvas.drawText("${i + 1}", x * scale, y * scale + number.textSize / 3, number)
            }
            view.cover.setImageBitmap(marked)
        }
    }
}
