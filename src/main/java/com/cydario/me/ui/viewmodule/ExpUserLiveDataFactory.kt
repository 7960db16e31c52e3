/*
 * Function-typed singleton; each call returns a new MutableLiveData already holding "0".
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

object ExpUserLiveDataFactory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("0")
    }

}
