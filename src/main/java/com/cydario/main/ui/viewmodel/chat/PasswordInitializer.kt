/*
 * Each invoke yields a new MutableLiveData<String> with no value, so reads return null.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

/** 口令 */
internal object PasswordInitializer : Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }
}
