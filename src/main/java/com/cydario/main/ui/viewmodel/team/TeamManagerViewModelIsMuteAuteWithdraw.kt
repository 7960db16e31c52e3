/*
 * Supplies a fresh Boolean LiveData without a default, so observers wait for a set.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

object TeamManagerViewModelIsMuteAuteWithdraw : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
