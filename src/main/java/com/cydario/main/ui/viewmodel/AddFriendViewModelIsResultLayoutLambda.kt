/*
 * Creates a new Int MutableLiveData whose initial value, View.GONE, reaches the first observer.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData

internal object AddFriendViewModelIsResultLayoutLambda : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>(View.GONE)
    }
}
