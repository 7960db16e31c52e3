/*
 * Builds styled text by copying a CharSequence into a SpannableStringBuilder and attaching
 * ForegroundColorSpan or ClickableSpan objects over index ranges. The getSpanColor variants return
 * the styled copy, while the TextView extensions set it as the view's text and then install
 * LinkMovementHelper's movement method. Ranges are half-open [start, end) with
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge stays unstyled.
 */
package com.cydario.commonlib.helper.ext

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.cydario.baselib.R
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.widget.LinkMovementHelper
import java.lang.ref.WeakReference

/**
 * 获取文字的一部分文字的颜色
 * @param start Int
 * @param end Int
 * @param color Int
 * @return SpannableStringBuilder
 */
fun CharSequence.getSpanColor(
    start: Int = 0,
    end: Int = length,
    @ColorInt color: Int = getKtxColor(R.color.themeColor)
): SpannableStringBuilder {
    val it = SpannableStringBuilder(this)
    // An end of -1 means there is nothing to color, so the copy comes back unstyled.
    if (end == -1) return it
    // setSpan throws on a range outside the text or with start after end; the error is swallowed
    // and the copy is returned without color.
    try {
        it.setSpan(WeakReference(ForegroundColorSpan(color)).get(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } catch (e: Exception) {
        //ignore
    }
    return it
}


/**
 * Makes two fixed ranges of content clickable and theme-colored: characters 9 to 12 open the
 * agreementMember page and 16 to 19 the agreementPrivacy page in BaseWebKitActivity. The offsets
 * are not checked, so content shorter than 20 characters makes setSpan throw.
 */
fun TextView.setPrivacy(content: String){

    val builder = SpannableStringBuilder(content)

    //协议
    val userAgreement: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            context.launch<BaseWebKitActivity>(
                "type" to "agreement",
                "code" to "agreementMember"
            )
        }
    }
    //隐私条例
    val privacyAgreement: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            context.launch<BaseWebKitActivity>(
                "type" to "agreement",
                "code" to "agreementPrivacy"
            )
        }
    }
    builder.setSpan(
        WeakReference(userAgreement).get(),
        9,
        13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    builder.setSpan(
        WeakReference(privacyAgreement).get(),
        16,
        20,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    builder.setSpan(WeakReference(ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor))).get(), 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(WeakReference(ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor))).get(), 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
    movementMethod = LinkMovementHelper.getMovementMethod()
}

/**
 *  @describe 设置搜索的变色
 */
fun TextView.setSearchSpanColor(text: CharSequence, words: String) {
    // An empty keyword, or one the text does not contain, shows the text unstyled.
    if(words.isEmptyBase()){
        setText(text)
        return
    }
    // Only the first match is colored; for example "apple pie" with words "pie" gives index 6 and
    // endIndex 9.
    val index = text.indexOf(words)
    if(index == -1){
        setText(text)
        return
    }
    val endIndex = index + words.length
    val spanText = SpannableStringBuilder(text)
    val colorSpan = WeakReference(ForegroundColorSpan(getKtxColor(R.color.themeColor))).get()
    spanText.setSpan(colorSpan, index, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spanText)
    movementMethod = LinkMovementHelper.getMovementMethod()
}


/**
 * 前端写死的修改文字颜色
 */
fun TextView.setSpanColor(
    start: Int,
    end: Int,
    @ColorInt color: Int = getKtxColor(R.color.themeColor),
    click: (() -> Unit)? = null,
    isUnderlineText: Boolean = false
) {
    val callBack = WeakReference(click).get()
    // A negative start leaves the view unchanged; end goes to setSpan unchecked.
    if (start < 0) return
    // The current text is flattened with toString, so any spans it already had are dropped.
    var textStr = text.toString()
    val it = SpannableStringBuilder(textStr)
    callBack?.let { cb ->
        it.setSpan(WeakReference(object : ClickableSpan() {

            override fun onClick(widget: View) {
                cb.invoke()
            }

            // Not calling super skips the default link color and underline, so the
            // ForegroundColorSpan color shows and underlining follows isUnderlineText.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = isUnderlineText
            }
        }).get(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    it.setSpan(WeakReference(ForegroundColorSpan(color)).get(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    text = it
    movementMethod = LinkMovementHelper.getMovementMethod()
}



fun String.toEditable(): Editable {
    // SpannableStringBuilder implements Editable, so the string comes back as an editable copy.
    return SpannableStringBuilder(this)
}

/**
 * 获取文字所有的某一个文字的颜色
 * @param start Array<Int>
 * @param end Array<Int>
 * @param color Int
 * @return SpannableStringBuilder
 */
fun String.getSpanColor(
    start: Array<Int>,
    end: Array<Int>,
    @ColorInt color: Int = getKtxColor(R.color.themeColor)
): SpannableStringBuilder {
    val it = SpannableStringBuilder(this)
    try {
        // Pairs start[i] with end[i]; on "hello world", start [0, 5] and end [2, 8] color "he" and
        // " wo". A bad range or a shorter end array stops the loop, keeping earlier spans.
        for (i in start.indices) {
            val startIndex = start[i]
            val endIndex = end[i]
            it.setSpan(WeakReference(ForegroundColorSpan(color)).get(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    } catch (e: Exception) {
        //ignore
    }
    return it
}


fun CharSequence.getSpanColor(
    start: ArrayList<Int>,
    end: ArrayList<Int>,
    @ColorInt color: Int = getKtxColor(R.color.themeColor)
): SpannableStringBuilder {
    val it = SpannableStringBuilder(this)
    try {
        // The same pairing on lists; a missing end entry throws and ends the loop with earlier
        // spans kept.
        for ((index, item) in start.withIndex()) {
            it.setSpan(WeakReference(ForegroundColorSpan(color)).get(), item, end[index], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    } catch (e: Exception) {
        //ignore
    }
    return it
}
