package com.cydario.commonlib.widget.label

import android.widget.TextView

/** Gives the text a [LabelsView] shows for one of its data items. */
fun interface LabelTextProvider<T> {
    fun getLabelText(label: TextView?, position: Int, data: T?): CharSequence
}
