/*
 * Returns a new String LiveData starting at the first string of BaseChatSetViewModel.clearTimes'
 * first pair.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object TimingClearTextFactory : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>(BaseChatSetViewModel.clearTimes[0].first)
    }
}
