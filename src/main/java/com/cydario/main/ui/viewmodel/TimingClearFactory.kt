/*
 * Returns a new Int MutableLiveData with no initial value on each call.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object TimingClearFactory : () -> MutableLiveData<Int>  {
    override fun invoke(): MutableLiveData<Int>  {
        return MutableLiveData<Int>()
    }
}
