package com.cydario.commonlib.widget.sortlist

/** Told the letter under the finger while the side bar is touched. */
fun interface OnTouchingLetterChangedListener {
    fun onTouchingLetterChanged(s: String)
}
