/*
 * Creates a fresh MutableLiveData with no initial value on each call.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object MarkProvider : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData()
    }
}
