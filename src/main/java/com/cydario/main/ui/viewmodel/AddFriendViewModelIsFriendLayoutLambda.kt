package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData

internal object AddFriendViewModelIsFriendLayoutLambda : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        // Seeded with View.VISIBLE so the first observer gets a value.
        return MutableLiveData<Int>(View.VISIBLE)
    }
}
