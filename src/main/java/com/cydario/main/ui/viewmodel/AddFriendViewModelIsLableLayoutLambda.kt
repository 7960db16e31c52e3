package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object AddFriendViewModelIsLableLayoutLambda : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        // Initial value 0 is delivered to observers before any update.
        return MutableLiveData<Int>(0)
    }
}
