package com.cydario.commonlib.widget.label

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/**
 * Labels (tags) laid out in rows that wrap. Each label is a TextView for one data item; when
 * [isSelectable], a tap toggles the label's selection (several may be selected) before the click
 * listener hears of it.
 */
class LabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /** Hears a tap on a label: its view, its data item and its position. */
    fun interface OnLabelClickListener {
        fun onLabelClick(label: TextView?, data: Any?, position: Int)
    }

    private val gap = dp(6f)
    private val datas = ArrayList<Any?>()
    private val selected = LinkedHashSet<Int>()
    private var clickListener: OnLabelClickListener? = null

    /** Whether a tap selects or unselects a label. */
    var isSelectable: Boolean = true

    /** Whether the labels take taps (a disabled label is shown but does nothing). */
    private var labelsEnabled = true

    /** Whether a tap on a label does anything at all (select, click listener). */
    private var isClick = true

    fun setIsClick(isClick: Boolean) {
        this.isClick = isClick
    }

    fun setLabelsEnabled(enabled: Boolean) {
        labelsEnabled = enabled
        for (i in 0 until childCount) getChildAt(i).isEnabled = enabled
    }

    /** The data items of the selected labels, in label order. */
    val selectLabelDatas: List<Any?>
        get() = selected.sorted().map { datas[it] }

    fun setLabels(labels: List<String>?) {
        setLabels(labels) { _, _, data -> data ?: "" }
    }

    fun <T> setLabels(labels: List<T>?, provider: LabelTextProvider<T>) {
        removeAllViews()
        datas.clear()
        selected.clear()
        labels?.forEachIndexed { position, data ->
            datas.add(data)
            val label = TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                gravity = Gravity.CENTER
                setPadding(dp(8f), dp(3f), dp(8f), dp(3f))
            }
            label.text = provider.getLabelText(label, position, data)
            label.setOnClickListener { onLabelTapped(position) }
            label.isEnabled = labelsEnabled
            addView(label)
            paint(position)
        }
    }

    fun setOnLabelClickListener(listener: OnLabelClickListener?) {
        clickListener = listener
    }

    /** Selects the labels at [positions] and no others. */
    fun setSelects(positions: List<Int>?) {
        selected.clear()
        positions?.filter { it in datas.indices }?.let { selected.addAll(it) }
        for (i in datas.indices) paint(i)
    }

    private fun onLabelTapped(position: Int) {
        if (!isClick) return
        if (isSelectable) {
            if (!selected.remove(position)) selected.add(position)
            paint(position)
        }
        clickListener?.onLabelClick(getChildAt(position) as? TextView, datas[position], position)
    }

    private fun paint(position: Int) {
        val label = getChildAt(position) as? TextView ?: return
        val on = position in selected
        label.isSelected = on
        label.setTextColor(if (on) Color.WHITE else Color.parseColor("#666666"))
        label.background = GradientDrawable().apply {
            cornerRadius = dp(12f).toFloat()
            setColor(if (on) Color.parseColor("#2171FF") else Color.parseColor("#F2F2F2"))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec).let {
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else it
        } - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val w = child.measuredWidth
            if (lineWidth > 0 && lineWidth + gap + w > maxWidth) {
                width = maxOf(width, lineWidth)
                height += lineHeight + gap
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += if (lineWidth > 0) gap + w else w
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        width = maxOf(width, lineWidth) + paddingLeft + paddingRight
        height += lineHeight + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val right = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val w = child.measuredWidth
            if (x > paddingLeft && x + w > right) {
                x = paddingLeft
                y += lineHeight + gap
                lineHeight = 0
            }
            child.layout(x, y, x + w, y + child.measuredHeight)
            x += w + gap
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
