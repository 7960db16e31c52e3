package com.cydario.commonlib.widget.sortlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getKtxColor

/**
 * The letter index beside a sorted list (A to Z, then #). Touching or sliding along it tells the
 * listener the letter under the finger and shows that letter big in the dialog text view; letters
 * with entries (setExistMap) are drawn dark, the others light.
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /** The index letters, in order. */
        @JvmField
        val LETTERS: List<String> = ('A'..'Z').map { it.toString() } + "#"
    }

    private var listener: OnTouchingLetterChangedListener? = null
    private var dialog: TextView? = null
    private var existMap: Map<String, Int>? = null
    private var chosen = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
    }

    fun setTextView(dialog: TextView?) {
        this.dialog = dialog
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    /** The letters that have entries (letter to count); null or empty draws every letter dark. */
    fun setExistMap(existMap: Map<String, Int>?) {
        this.existMap = existMap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = height.toFloat() / LETTERS.size
        paint.textSize = cell * 0.7f
        val exist = existMap
        LETTERS.forEachIndexed { i, letter ->
            paint.color = when {
                i == chosen -> getKtxColor(R.color.color_0b74fa)
                exist.isNullOrEmpty() || (exist[letter] ?: 0) > 0 -> getKtxColor(R.color.color_333333)
                else -> getKtxColor(R.color.color_999999)
            }
            canvas.drawText(letter, width / 2f, cell * i + cell * 0.75f, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val index = (event.y / height * LETTERS.size).toInt()
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                chosen = -1
                dialog?.visibility = View.INVISIBLE
                invalidate()
            }
            else -> if (index != chosen && index in LETTERS.indices) {
                val letter = LETTERS[index]
                listener?.onTouchingLetterChanged(letter)
                dialog?.let {
                    it.text = letter
                    it.visibility = View.VISIBLE
                }
                chosen = index
                invalidate()
            }
        }
        return true
    }
}
