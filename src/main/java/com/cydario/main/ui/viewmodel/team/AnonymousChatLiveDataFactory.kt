/*
 * Each call returns a new MutableLiveData of Boolean with no initial value, so observers receive
 * nothing until a value is set.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

/**
 * 匿名聊天数据工厂
 */
internal object AnonymousChatLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
