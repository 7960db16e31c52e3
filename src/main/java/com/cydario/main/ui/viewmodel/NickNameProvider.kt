/*
 * Supplies a fresh, unset MutableLiveData on every call, so callers never share one holder.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object NickNameProvider : Function0<MutableLiveData<CharSequence>> {

    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData()
    }
}
