package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData

internal object AddFriendViewModelIsLableLayoutLambda : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        // Initial value View.VISIBLE is delivered to observers before any update.
        return MutableLiveData<Int>(View.VISIBLE)
    }
}
