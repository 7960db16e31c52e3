/*
 * Hands out a new MutableLiveData already holding an empty string, so observers receive a value.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object SignProvider : Function0<MutableLiveData<CharSequence>> {

    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("")
    }
}
