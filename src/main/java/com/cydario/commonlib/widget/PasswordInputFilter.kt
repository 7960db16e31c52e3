package com.cydario.commonlib.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps password input to visible ASCII characters: spaces, Chinese text and emoji typed or pasted
 * into a password field are dropped.
 */
class PasswordInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (c in '!'..'~') kept.append(c)
        }
        // null keeps the source as it is.
        return if (kept.length == end - start) null else kept
    }
}
