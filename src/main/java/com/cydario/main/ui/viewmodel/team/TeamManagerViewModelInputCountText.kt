/*
 * Each call supplies a new LiveData holding the counter text "0/600".
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

object TeamManagerViewModelInputCountText : Function0<MutableLiveData<CharSequence>> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("0/600")
    }
}
