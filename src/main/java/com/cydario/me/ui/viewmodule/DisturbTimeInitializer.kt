/*
 * Factory whose text MutableLiveData starts with a fixed placeholder text instead of being empty.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

private object DisturbTimeInitializer : () -> MutableLiveData<CharSequence> {

    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("未设置")
    }
}
