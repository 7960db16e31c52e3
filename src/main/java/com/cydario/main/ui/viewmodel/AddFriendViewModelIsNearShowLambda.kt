package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData

internal object AddFriendViewModelIsNearShowLambda : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        // Seeded with View.VISIBLE so observers never see an empty value.
        return MutableLiveData<Int>(View.VISIBLE)
    }
}
