/*
 * Creates a new MutableLiveData per call, preset to an empty string instead of null.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object TeamRankProvider : Function0<MutableLiveData<CharSequence>> {

    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("")
    }

}
