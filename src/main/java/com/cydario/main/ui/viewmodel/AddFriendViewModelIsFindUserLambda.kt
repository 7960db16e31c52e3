package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object AddFriendViewModelIsFindUserLambda : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        // Starts at 0 so observers receive a value immediately.
        return MutableLiveData<Int>(0)
    }
}
