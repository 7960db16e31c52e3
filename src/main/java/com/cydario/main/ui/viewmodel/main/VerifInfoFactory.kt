/*
 * Private function object that produces a new MutableLiveData<CharSequence>, initialised to an
 * empty string, on each call.
 */
package com.cydario.main.ui.viewmodel.main

import androidx.lifecycle.MutableLiveData

/** 类名: VerifInfoFactory
描述: 创建初始值为空字符串的 verifInfo
 */
private object VerifInfoFactory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> = MutableLiveData("")
}
