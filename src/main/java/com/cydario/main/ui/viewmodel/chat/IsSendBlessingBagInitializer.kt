/*
 * Each invoke call returns a new MutableLiveData<Boolean> with no value set.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

/** 是否发送红包 */
internal object IsSendBlessingBagInitializer : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
