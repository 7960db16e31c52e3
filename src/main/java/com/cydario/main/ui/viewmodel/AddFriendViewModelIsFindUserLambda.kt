package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData

internal object AddFriendViewModelIsFindUserLambda : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        // Starts at View.VISIBLE so observers receive a value immediately.
        return MutableLiveData<Int>(View.VISIBLE)
    }
}
