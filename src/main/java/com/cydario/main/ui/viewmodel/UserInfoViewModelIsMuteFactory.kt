/*
 * Each call creates a fresh MutableLiveData starting at false, so no mute state is shared.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * UserInfoViewModel 静音状态工厂
 */
internal object UserInfoViewModelIsMuteFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
