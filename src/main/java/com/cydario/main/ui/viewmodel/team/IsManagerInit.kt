/*
 * Supplies an empty Boolean LiveData whose value stays null until something sets it.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

private object IsManagerInit : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean>  {
        return MutableLiveData()
    }
}
