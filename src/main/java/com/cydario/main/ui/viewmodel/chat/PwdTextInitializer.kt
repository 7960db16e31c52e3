/*
 * Each call returns a new MutableLiveData<CharSequence> already holding the fixed hint string
 * shown below.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

/** 自定义口令输入框提示 */
internal object PwdTextInitializer : Function0<MutableLiveData<CharSequence>> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData<CharSequence>("自定义口令")
    }
}
