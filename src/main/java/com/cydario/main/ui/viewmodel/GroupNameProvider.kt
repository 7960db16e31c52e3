/*
 * Supplies a fresh MutableLiveData holding an empty CharSequence on each invoke call.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object GroupNameProvider : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("")
    }
}
