/*
 * A TextView callback whose body does nothing to its argument.
 */
package com.cydario.main.ui.activity.contact

import android.widget.TextView

val textViewAction: (TextView) -> Unit = {}
