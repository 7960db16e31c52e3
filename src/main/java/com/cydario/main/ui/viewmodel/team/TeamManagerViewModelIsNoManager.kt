/*
 * Returns a new Int LiveData starting at 0, not null, on each call.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

object TeamManagerViewModelIsNoManager : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(0)
    }
}
