package com.cydario.commonlib.widget.sortlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * The letter index at the side of a sorted list: the letters A-Z and #, drawn top to bottom. Touching
 * a letter tells the listener and shows the letter in the given text view; with an exist map set,
 * only the letters in it are shown.
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val LETTERS: List<String> = ('A'..'Z').map { it.toString() } + "#"
    }

    private var letters: List<String> = LETTERS
    private var listener: OnTouchingLetterChangedListener? = null
    private var textDialog: TextView? = null
    private var choose = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }

    fun setTextView(textView: TextView?) {
        textDialog = textView
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    /** Shows only the letters that are keys of [map] ("~" counts as "#"), in the usual order. */
    fun setExistMap(map: Map<String, Int>?) {
        val keys = map?.keys?.map { if (it == "~") "#" else it }?.toSet()
        letters = if (keys.isNullOrEmpty()) LETTERS else LETTERS.filter { it in keys } + keys.filter { it !in LETTERS }.sorted()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == choose) Color.parseColor("#2171FF") else Color.parseColor("#666666")
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty() || height == 0) return true
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                choose = -1
                textDialog?.visibility = INVISIBLE
            }
            else -> if (index != choose) {
                choose = index
                val letter = letters[index]
                listener?.onTouchingLetterChanged(letter)
                textDialog?.text = letter
                textDialog?.visibility = VISIBLE
            }
        }
        invalidate()
        return true
    }
}
