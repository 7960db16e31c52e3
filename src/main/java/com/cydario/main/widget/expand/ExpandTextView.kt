/*
 * Shows emoji-built text in a TextView and, if it lays out past maxLine lines, replaces it with a
 * collapsed copy ending in a clickable expand label. Tapping that label swaps in the full text
 * with a fold label, and tapping the fold label swaps back. The setters must run before show,
 * which measures once and prepares both builders, so later taps only reassign text.
 */
package com.cydario.main.widget.expand

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView

import com.cydario.commonlib.widget.LinkMovementHelper
import com.cydario.main.utils.TextInputHelper

class ExpandTextView(context: Context) {
    private var maxLine =2
    /**
     * A dimension resource id, not pixels; zero means nothing is deducted from the width.
     */
    private var margin=0
    private var colorStr="#4371FF"
    private var expandStr="\t...展开"
    private var foldStr="\t收起"
    var context: Context

    fun setColorStr(colorStr: String): ExpandTextView {
        this.colorStr = colorStr
        return this
    }


    fun setMargin(margin: Int): ExpandTextView {
        this.margin = margin
        return this
    }

    fun setMaxLine(maxLine:Int): ExpandTextView {
        this.maxLine=maxLine
        return this
    }

    init {
        this.context=context
    }

    /**
     * @param type 1 链接
     */
    fun show(expandTextView: TextView,content: String,type:Int=0) {
        val moveSpannableStringBuilder = TextInputHelper.buildEmojiText(context,content,0.105f)
        expandTextView.text = moveSpannableStringBuilder
        val desTextPaint: TextPaint = expandTextView.getPaint()
        val dm: DisplayMetrics = context.resources.displayMetrics
        // Measures against the display width minus the margin, not the view's width, so line
        // breaks match only if the margin covers the TextView's horizontal insets.
        val width: Int = dm.widthPixels - (if (margin != 0) context.resources.getDimension(margin).toInt() else 0)
        val click = ForegroundColorSpan(Color.parseColor(colorStr))
        val staticLayout = StaticLayout(
            moveSpannableStringBuilder,
            desTextPaint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0.0f,
            false
        )
        if (staticLayout.lineCount > maxLine) {
            //展开
            val idx: Int = staticLayout.getLineStart(maxLine)
            val moveToSpannableStringBuilder = TextInputHelper.buildEmojiText(context,content,0.105f)
            val lessEndStr = maxOf(0, idx - 4)
            // delete edits moveSpannableStringBuilder in place and returns it, so both names refer
            // to one builder; the full copy is the separate build into
            // moveToSpannableStringBuilder.
            val lessSpannableStringBuilder: SpannableStringBuilder =
                moveSpannableStringBuilder.delete(lessEndStr, moveSpannableStringBuilder.length)

           //收起
            val moreClickableSpan= object : ClickableSpan() {
                override fun onClick(widget: View) {
                    expandTextView.text=lessSpannableStringBuilder
                }
            }

            val moreEnd:Int = moveToSpannableStringBuilder.append(foldStr).length

            moveToSpannableStringBuilder.setSpan(click, moreEnd - 2, moreEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            moveToSpannableStringBuilder.setSpan(
                moreClickableSpan,
                moreEnd - 2,
                moreEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val clickableSpan= object : ClickableSpan() {
                override fun onClick(widget: View) {
                expandTextView.text=moveToSpannableStringBuilder
                }
            }

           // Continuing the example, appending the six-character expand label gives length 42, so
           // the spans cover 40 to 42, the label's last two characters.
           val end:Int = lessSpannableStringBuilder.append(expandStr).length
            lessSpannableStringBuilder.setSpan(click, end - 2, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            lessSpannableStringBuilder.setSpan(
                clickableSpan,
                end - 2,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            expandTextView.text=lessSpannableStringBuilder
        } else {
            expandTextView.text = moveSpannableStringBuilder
            expandTextView.setOnClickListener(null)
        }
        // ClickableSpans need a movement method to receive taps; type 1 uses LinkMovementMethod,
        // and every other value uses the helper's.
        if(type==1) expandTextView.movementMethod = LinkMovementMethod.getInstance()
        else expandTextView.movementMethod = LinkMovementHelper.getMovementMethod()
    }

}
