package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object AddFriendViewModelIsFriendLayoutLambda : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        // Seeded with 0 so the first observer gets a value.
        return MutableLiveData<Int>(0)
    }
}
