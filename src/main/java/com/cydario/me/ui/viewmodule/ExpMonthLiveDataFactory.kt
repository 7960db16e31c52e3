/*
 * Function-typed singleton; each call returns a new MutableLiveData with no value set.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

object ExpMonthLiveDataFactory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData()
    }
}
