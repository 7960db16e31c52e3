/*
 * Each call returns a new MutableLiveData of CharSequence that starts as an empty string rather
 * than null.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

/**
 * 地址 LiveData 工厂
 */
private object AddressLiveDataFactory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("")
    }
}
