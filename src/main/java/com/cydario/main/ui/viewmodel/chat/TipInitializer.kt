/*
 * Each call creates a new MutableLiveData<CharSequence> with no value, so it reads null until set.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

/** 需随机人数和口令的提示 */
internal object TipInitializer : Function0<MutableLiveData<CharSequence>> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData<CharSequence>()
    }
}
