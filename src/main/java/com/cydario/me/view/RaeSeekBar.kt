package com.cydario.me.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * 字体大小刻度条：各档对应聊天字号权重 [scaleValues]（0 较小，1 标准，2 至 5 逐档变大）；setTextSize 把
 * 刻度放到当前权重那一档。
 */
class RaeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    val scaleValues = intArrayOf(0, 1, 2, 3, 4, 5)

    init {
        max = scaleValues.size
    }

    /** 刻度位置：权重所在档的下一格（0 与 1 两格都落在第一档） */
    fun setTextSize(weight: Int) {
        val index = scaleValues.indexOf(weight)
        progress = if (index < 0) 2 else index + 1
    }
}
