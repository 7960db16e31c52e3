package com.cydario.main.utils

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.main.widget.LinkTextView

/**
 * Text with mentions: a text marks each mentioned name as <a>name</a>, and the ids of the
 * mentioned users come in the same order; each marked name becomes a link to that user's profile
 * (or to [click], when given).
 */
object TextInputHelper {

    private val MARK = Regex("<a>(.*?)</a>")

    private fun mentions(context: Context, textView: TextView, content: String, ids: Array<out String>, click: ((String) -> Unit)?) {
        val builder = SpannableStringBuilder()
        var last = 0
        MARK.findAll(content).forEachIndexed { index, match ->
            builder.append(content, last, match.range.first)
            val start = builder.length
            builder.append(match.groupValues[1])
            ids.getOrNull(index)?.let { id ->
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (click != null) click(id) else startUserInfo(id)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = 0xFF2171FF.toInt()
                        ds.isUnderlineText = false
                    }
                }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            last = match.range.last + 1
        }
        builder.append(content, last, content.length)
        textView.text = builder
    }

    fun highlightKeywords(context: Context, textView: TextView, content: String, vararg ids: String, clickLight: ((String) -> Unit)?) =
        mentions(context, textView, content, ids, clickLight)

    fun bindAitText(context: Context, textView: TextView, content: String, ids: Array<String>, click: ((String) -> Unit)?) =
        mentions(context, textView, content, ids, click)

    fun showMentions(context: Context, textView: TextView, content: String, ids: Array<String>, click: ((String) -> Unit)?) =
        mentions(context, textView, content, ids, click)

    /**
     * Tidies what was just typed into an input ([start], [count]): emoji keys are plain Unicode
     * text, so only stray mention marks are taken out again.
     */
    fun formatInput(context: Context, s: Editable, start: Int, count: Int) {
        val end = (start + count).coerceAtMost(s.length)
        if (start < 0 || start >= end) return
        var i = s.indexOf("<a>", start)
        while (i in start until end) {
            s.delete(i, i + 3)
            i = s.indexOf("<a>", start)
        }
        var j = s.indexOf("</a>", start)
        while (j in start until (start + count).coerceAtMost(s.length)) {
            s.delete(j, j + 4)
            j = s.indexOf("</a>", start)
        }
    }

    /*
     * Message and notice texts as shown. Emoji are plain Unicode text, so the text needs no
     * pictures put in; links are marked by the text views themselves (LinkTextView).
     */

    @JvmStatic
    fun buildEmojiText(context: Context, text: String?, scale: Float): SpannableStringBuilder = SpannableStringBuilder(text ?: "")

    @JvmStatic
    fun buildRichText(context: Context, text: String?, scale: Float, align: Int, withLinks: Boolean): SpannableStringBuilder =
        buildEmojiText(context, text, scale)

    @JvmStatic
    fun buildSpannable(context: Context, text: String?, scale: Float, align: Int, withLinks: Boolean): SpannableStringBuilder =
        buildEmojiText(context, text, scale)

    @JvmStatic
    fun applySpannableText(textView: TextView, text: CharSequence?, received: Boolean) {
        (textView as? LinkTextView)?.isReceivedMessage = received
        textView.text = text
    }

    @JvmStatic
    fun setRichText(textView: TextView, text: CharSequence?, received: Boolean) = applySpannableText(textView, text, received)

    @JvmStatic
    fun setRichText(context: Context, view: View, text: String?, received: Boolean) {
        (view as? TextView)?.let { applySpannableText(it, buildEmojiText(context, text, 0f), received) }
    }

    @JvmStatic
    fun showEmojiText(context: Context, textView: TextView, text: String?, received: Boolean) =
        applySpannableText(textView, buildEmojiText(context, text, 0f), received)

    @JvmStatic
    fun showText(context: Context, textView: TextView, text: String?, received: Boolean) = showEmojiText(context, textView, text, received)

    @JvmStatic
    fun setText(context: Context, textView: TextView, text: String?, received: Boolean) = showEmojiText(context, textView, text, received)

    @JvmStatic
    fun setContent(context: Context, textView: TextView, text: String?, received: Boolean) = showEmojiText(context, textView, text, received)

    @JvmStatic
    fun setContentText(context: Context, textView: TextView, text: String?, received: Boolean) = showEmojiText(context, textView, text, received)

    @JvmStatic
    fun setMessageText(context: Context, textView: TextView, text: String?, received: Boolean) = showEmojiText(context, textView, text, received)

    /** A notice naming users: each marked name links to that user's profile. */
    @JvmStatic
    fun setMentionText(context: Context, textView: TextView, text: String, userIds: Array<String>, message: Any?) =
        mentions(context, textView, text, userIds, null)

    @JvmStatic
    fun handleInput(context: Context, s: Editable, start: Int, count: Int) = formatInput(context, s, start, count)

    @JvmStatic
    fun formatInputText(context: Context, s: Editable, start: Int, count: Int) = formatInput(context, s, start, count)
}
