/*
 * Returns a new Boolean MutableLiveData with no initial value on each call.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

object IsChatTopFactory : () -> MutableLiveData<Boolean>  {
    override fun invoke(): MutableLiveData<Boolean>  {
        return MutableLiveData<Boolean>()
    }
}
