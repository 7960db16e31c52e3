/*
 * Each invocation returns a new CharSequence MutableLiveData whose initial value is an empty
 * string.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object SourceLiveDataProvider : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("")
    }
}
