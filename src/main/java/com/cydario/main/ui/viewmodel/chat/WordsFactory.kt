/*
 * Each invocation returns a new MutableLiveData that has no initial value set.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

internal object WordsFactory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> = MutableLiveData()
}
