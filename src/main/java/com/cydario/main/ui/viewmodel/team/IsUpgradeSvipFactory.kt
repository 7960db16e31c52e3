/*
 * Each invoke yields a separate Boolean LiveData whose starting value is true.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

private object IsUpgradeSvipFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>(true)
    }
}
