/*
 * Creates a new text holder on each call, preset to a fixed label string.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

object OpenTextProvider : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("立即开通")
    }
}
