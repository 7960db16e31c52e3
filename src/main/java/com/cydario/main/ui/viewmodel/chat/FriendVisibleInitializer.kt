/*
 * Each call creates a fresh MutableLiveData whose starting value is View.GONE, so every holder
 * starts hidden.
 */
package com.cydario.main.ui.viewmodel.chat

import android.view.View
import androidx.lifecycle.MutableLiveData

internal object FriendVisibleInitializer : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>(View.GONE)
    }
}
