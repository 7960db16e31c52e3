/*
 * Private singleton factory; each call returns a new MutableLiveData whose value is still unset.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

private object SpeakTimeLiveDataFactory: () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData()
    }
}
