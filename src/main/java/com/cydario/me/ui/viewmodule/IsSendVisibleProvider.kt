/*
 * Supplies a fresh Boolean LiveData starting at false on every call.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

internal object IsSendVisibleProvider:()->MutableLiveData<Boolean>{
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }

}
