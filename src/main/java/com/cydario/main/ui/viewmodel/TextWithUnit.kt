package com.cydario.main.ui.viewmodel

import android.widget.TextView

/** Shows [text] followed by its [unit] ("7-8" and "位" give "7-8位"). */
fun setTextWithUnit(text: String?, unit: String, textView: TextView) {
    textView.text = "${text ?: ""}$unit"
}
