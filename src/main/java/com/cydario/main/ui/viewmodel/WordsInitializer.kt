/*
 * Factory that creates a new MutableLiveData of CharSequence with no value set on each invoke.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object WordsInitializer : Function0<MutableLiveData<CharSequence>> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData<CharSequence>()
    }
}
