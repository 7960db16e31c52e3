/*
 * Each invoke builds a separate empty MutableLiveData; its value stays null until set.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object SexProvider : Function0<MutableLiveData<CharSequence>> {

    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData()
    }
}
