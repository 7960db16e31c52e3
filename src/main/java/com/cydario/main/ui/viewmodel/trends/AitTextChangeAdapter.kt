/*
 * Applies mention edit events to the wrapped edit field. An addition inserts the span-colored form
 * of the text at the given offset. A deletion removes a range of the field's editable text.
 */
package com.cydario.main.ui.viewmodel.trends

import androidx.appcompat.widget.AppCompatEditText
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.main.widget.listener.AitTextChangeListener

class AitTextChangeAdapter(private val etContent: AppCompatEditText) : AitTextChangeListener {
    override fun onTextAdd(content: String, start: Int, length: Int) {
        etContent.editableText.insert(start, content.getSpanColor())
    }

    override fun onTextDelete(start: Int, length: Int) {
        val end = start + length
        // By default the last character of the range is kept. For example, start 3 and length 5
        // give end 8, so offsets 3 to 6 are removed.
        var realEnd = end - 1
        val itChar: CharSequence = etContent.editableText.subSequence(start, realEnd).trim()
        // Only a blank mention body followed by a trailing "@" is removed together with that "@"
        if (itChar.isEmpty()) {
            val edit = etContent
            val count = edit.editableText.length
            // This bound check keeps the following subSequence call inside the text.
            if (count >= end) {
                val subLastChar =
                    edit.editableText.subSequence(start, end).toString()
                // This matches only when the whole range is exactly "@". For example, start 3 and
                // length 1 then remove offset 3 instead of nothing.
                if (subLastChar == "@") {
                    realEnd = end
                }
            }
        }
        etContent.editableText.replace(start, realEnd, "")
    }
}
