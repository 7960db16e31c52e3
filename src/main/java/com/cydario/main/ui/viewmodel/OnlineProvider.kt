/*
 * Factory returning a new MutableLiveData with no initial value each time invoke runs.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object OnlineProvider : Function0<MutableLiveData<CharSequence>> {

    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData()
    }

}
