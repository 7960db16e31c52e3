/*
 * Hands out a new empty MutableLiveData of CharSequence on each invocation.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object WordsLiveDataProvider : () -> MutableLiveData<CharSequence> {

    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData()
    }

}
