/*
 * Provides a fresh MutableLiveData<Int> seeded with View.GONE, so observers first receive the
 * hidden value until it is updated.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData

internal object AddFriendViewModelIsSearchTipLayoutLambda : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>(View.GONE)
    }
}
