/*
 * Creates a new Boolean LiveData that starts at true, unlike the null-starting flags.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

object TeamManagerViewModelIsMuteClick : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(true)
    }
}
