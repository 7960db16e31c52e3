/*
 * Each invoke call builds a new MutableLiveData that holds no value until one is set.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

internal object GroupHoeTimeLiveData : Function0<MutableLiveData<CharSequence?>> {
    override fun invoke(): MutableLiveData<CharSequence?> {
        return MutableLiveData<CharSequence?>()
    }
}
