/*
 * Each call returns a new MutableLiveData of CharSequence whose initial value is an empty string
 * rather than null.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

/**
 * 团队信息 LiveData 工厂
 */
private object TeamInfoLiveDataFactory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("")
    }
}
