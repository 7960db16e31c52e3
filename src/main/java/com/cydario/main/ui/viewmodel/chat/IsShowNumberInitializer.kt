/*
 * Each call returns a separate MutableLiveData<Int> that already holds 0, so observers see a
 * value.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

/** 是否展示号码 */
internal object IsShowNumberInitializer : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>(0)
    }
}
