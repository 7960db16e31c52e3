/*
 * Each call returns a new MutableLiveData of String that starts as an empty string rather than
 * null.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

/**
 * 名称 LiveData 工厂
 */
private object NameLiveDataFactory : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData("")
    }
}
