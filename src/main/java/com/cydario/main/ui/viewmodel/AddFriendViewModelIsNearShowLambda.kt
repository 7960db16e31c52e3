package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object AddFriendViewModelIsNearShowLambda : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        // Seeded with 0 so observers never see an empty value.
        return MutableLiveData<Int>(0)
    }
}
