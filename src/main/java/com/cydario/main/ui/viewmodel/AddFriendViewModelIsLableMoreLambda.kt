/*
 * Returns a new Int MutableLiveData starting at View.GONE, unlike the holders seeded with
 * View.VISIBLE.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData

internal object AddFriendViewModelIsLableMoreLambda : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>(View.GONE)
    }
}
