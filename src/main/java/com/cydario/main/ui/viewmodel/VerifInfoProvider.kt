/*
 * Yields a fresh MutableLiveData starting at an empty string, never one shared between callers.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object VerifInfoProvider : Function0<MutableLiveData<CharSequence>> {

    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("")
    }

}
