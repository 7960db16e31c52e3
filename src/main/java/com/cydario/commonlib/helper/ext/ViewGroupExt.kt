package com.cydario.commonlib.helper.ext

import android.view.View
import android.view.ViewGroup

/**
 * Appends view as the last child (the settings lists' rows, the pickers' header rows). Returns the
 * group, so rows can be added one after another.
 */
fun ViewGroup.add(view: View): ViewGroup = apply { addView(view) }
