/*
 * Function object giving a fresh alias MutableLiveData that starts as empty text.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

internal object AliasLiveData: () -> MutableLiveData<CharSequence?> {

    override fun invoke(): MutableLiveData<CharSequence?> {
        return MutableLiveData("")
    }
}
