/*
 * Singleton function object returning a new, empty MutableLiveData of CharSequence on every call.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object SpeakTimeProvider :() ->MutableLiveData<CharSequence>{
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData()
    }


}
