/*
 * Each invocation returns a new MutableLiveData whose initial value is false.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object BlacklistLiveDataProvider : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
