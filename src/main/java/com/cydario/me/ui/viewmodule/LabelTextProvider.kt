/*
 * Looks up the integral value label in the string resources each time it is invoked.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.getString
import com.cydario.me.R

object LabelTextProvider : () -> String{
    override fun invoke(): String {
        return getString(R.string.itegral_value_label)
    }
}
