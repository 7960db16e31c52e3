package com.cydario.commonlib.widget.sortlist

/** Told which letter of a [SideBar] the finger is on. */
fun interface OnTouchingLetterChangedListener {
    fun onTouchingLetterChanged(s: String)
}
